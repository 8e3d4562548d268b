package unnamed

/**
 * Fixed data kept in the app: the GST state code of each Indian state and union territory, looked
 * up by its name.
 */
class MockData {

    private val gstStateCodes: Map<String, String> = mapOf(
        "jammu and kashmir" to "01",
        "himachal pradesh" to "02",
        "punjab" to "03",
        "chandigarh" to "04",
        "uttarakhand" to "05",
        "haryana" to "06",
        "delhi" to "07",
        "rajasthan" to "08",
        "uttar pradesh" to "09",
        "bihar" to "10",
        "sikkim" to "11",
        "arunachal pradesh" to "12",
        "nagaland" to "13",
        "manipur" to "14",
        "mizoram" to "15",
        "tripura" to "16",
        "meghalaya" to "17",
        "assam" to "18",
        "west bengal" to "19",
        "jharkhand" to "20",
        "odisha" to "21",
        "chhattisgarh" to "22",
        "madhya pradesh" to "23",
        "gujarat" to "24",
        "dadra and nagar haveli and daman and diu" to "26",
        "maharashtra" to "27",
        "karnataka" to "29",
        "goa" to "30",
        "lakshadweep" to "31",
        "kerala" to "32",
        "tamil nadu" to "33",
        "puducherry" to "34",
        "andaman and nicobar islands" to "35",
        "telangana" to "36",
        "andhra pradesh" to "37",
        "ladakh" to "38"
    )

    /** The state's code, or an empty string for a name it does not know. */
    fun getStateValue(stateName: String?): String =
        gstStateCodes[stateName?.trim()?.replace("&", "and")?.lowercase()] ?: ""
}
