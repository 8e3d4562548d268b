/*
 * Turns a request's action type into a ready-made JSON reply and passes it, parsed, to a
 * web-service listener, without making any network request. The single static method compares the
 * action type against two constants and, on a match, builds a JSON string literal. It parses that
 * string with the object from Utils.getGson() into whatever class the caller names, then calls the
 * listener's success callback once on the caller's own thread. No state is kept between calls, so
 * the two action types are independent and can be asked for in any order, any number of times.
 */
package com.zalmevex.agilelabs.prepaid.network;

import com.zalmevex.agilelabs.prepaid.utils.Utils;

/**
 * Holds no fields and creates no instances, so nothing is shared between callers and no setup call
 * is needed before getStub. Each call rebuilds its JSON string from literals and parses it again,
 * so every call returns a freshly parsed object rather than a cached one.
 */
public class StubManager {

	/**
	 * Delivers the reply for actionType to onwebServiceListener through onWebserviceSuccess,
	 * parsed into classType; classType must be a type whose fields match the JSON of that branch.
	 * The match is case-insensitive, so any casing of a constant's text selects the same branch. A
	 * null actionType throws a NullPointerException on the first comparison before the listener is
	 * touched. An action type matching neither constant falls through both branches, and the
	 * listener is never called, not even with a failure, so a caller waiting on the callback would
	 * wait forever. A null listener throws only once a branch is reached.
	 */
	public static void getStub(OnwebServiceListener onwebServiceListener, String actionType, Class classType) {

		// Checked first, so if both constants were ever equal ignoring case, the static-data reply
		// would always win and the other branch could not be reached.
		if (actionType.equalsIgnoreCase(EcafConstants.FETCH_STATIC_DATA)) {
			// Builds a reply with a "status" object (code as the string "200", not a number) and a
			// "result" object holding the lookup lists. poiList and poaList each hold three
			// documents with id, name, issueAuthority and a scannable flag; every poaList id is
			// null, so these entries can only be told apart by name. customerType is three plain
			// strings. operatorList has 27 entries, where operatorName is previousOperatorName
			// plus "_" plus operatorId, e.g. id "110" gives a name ending in "_110"; several
			// entries share one previousOperatorName, and upcPrefix is null for many.
			String json = "{" +
					"\"status\": {" +
					"\"code\": \"200\"," +
					"\"message\": \"SUCCESS\"" +
					"}," +
					"\"result\": {" +
					"\"poiList\": [" +
					"{" +
					"\"id\": \"AADHAAR\"," +
					"\"name\": \"AADHAAR CARD\"," +
					"\"issueAuthority\": \"Goi Excise Department\"," +
					"\"scannable\": true" +
					"}," +
					"{" +
					"\"id\": \"Kissan Passbook\"," +
					"\"name\": \"Kissan Passbook\"," +
					"\"issueAuthority\": \"State Government Recognized\"," +
					"\"scannable\": false" +
					"}," +
					"{" +
					"\"id\": \"Service Tax Certificate Prop Firm\"," +
					"\"name\": \"Service Tax Certificate Prop Firm\"," +
					"\"issueAuthority\": \"Goi Excise Department\"," +
					"\"scannable\": false" +
					"}" +
					"]," +
					"\"poaList\": [" +
					"{" +
					"\"id\": null," +
					"\"name\": \"Electricity Bill of a State Co(Govt private company )not older than 3 months\"," +
					"\"issueAuthority\": \"Electricity Company\"," +
					"\"scannable\": false" +
					"}," +
					"{" +
					"\"id\": null," +
					"\"name\": \"Kissan Passbook\"," +
					"\"issueAuthority\": \"State Government Recognized\"," +
					"\"scannable\": false" +
					"}," +
					"{" +
					"\"id\": null," +
					"\"name\": \"Service Tax Certificate Prop Firm\"," +
					"\"issueAuthority\": \"Goi Excise Department\"," +
					"\"scannable\": false" +
					"}" +
					"]," +
					"\"customerType\": [\"Local\",\"Outstation\",\"FN/FNT\"]," +
					"\"posDeclaration\": \"Iacceptt&cetc.\"," +
					"\"customerDeclaration\": \"Iacceptt&cetc.\"," +
					"\"operatorList\": [" +
					"{" +
					"\"operatorId\": \"110\"," +
					"\"operatorName\": \"AIRCEL_110\"," +
					"\"previousOperatorName\": \"AIRCEL\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"111\"," +
					"\"operatorName\": \"AIRCEL_111\"," +
					"\"previousOperatorName\": \"AIRCEL\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"120\"," +
					"\"operatorName\": \"AIRTEL_120\"," +
					"\"previousOperatorName\": \"AIRTEL\"," +
					"\"upcPrefix\": \"A\"" +
					"}," +
					"{" +
					"\"operatorId\": \"143\"," +
					"\"operatorName\": \"BSNL_CDMA_143\"," +
					"\"previousOperatorName\": \"BSNL_CDMA\"," +
					"\"upcPrefix\": \"B\"" +
					"}," +
					"{" +
					"\"operatorId\": \"141\"," +
					"\"operatorName\": \"BSNL_CDMA_141\"," +
					"\"previousOperatorName\": \"BSNL_CDMA\"," +
					"\"upcPrefix\": \"B\"" +
					"}," +
					"{" +
					"\"operatorId\": \"142\"," +
					"\"operatorName\": \"BSNL_GSM_142\"," +
					"\"previousOperatorName\": \"BSNL_GSM\"," +
					"\"upcPrefix\": \"B\"" +
					"}," +
					"{" +
					"\"operatorId\": \"140\"," +
					"\"operatorName\": \"BSNL_GSM_140\"," +
					"\"previousOperatorName\": \"BSNL_GSM\"," +
					"\"upcPrefix\": \"B\"" +
					"}," +
					"{" +
					"\"operatorId\": \"200\"," +
					"\"operatorName\": \"ETISALAT_200\"," +
					"\"previousOperatorName\": \"ETISALAT\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"241\"," +
					"\"operatorName\": \"HFCL (Quadrant)_241\"," +
					"\"previousOperatorName\": \"HFCL (Quadrant)\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"240\"," +
					"\"operatorName\": \"HFCL (Quadrant)_240\"," +
					"\"previousOperatorName\": \"HFCL (Quadrant)\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"160\"," +
					"\"operatorName\": \"IDEA_160\"," +
					"\"previousOperatorName\": \"IDEA\"," +
					"\"upcPrefix\": \"I\"" +
					"}," +
					"{" +
					"\"operatorId\": \"130\"," +
					"\"operatorName\": \"LOOP_130\"," +
					"\"previousOperatorName\": \"LOOP\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"170\"," +
					"\"operatorName\": \"MTNL_170\"," +
					"\"previousOperatorName\": \"MTNL\"," +
					"\"upcPrefix\": \"M\"" +
					"}," +
					"{" +
					"\"operatorId\": \"181\"," +
					"\"operatorName\": \"RELIANCE_CDMA_181\"," +
					"\"previousOperatorName\": \"RELIANCE_CDMA\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"182\"," +
					"\"operatorName\": \"RELIANCE_GSM_182\"," +
					"\"previousOperatorName\": \"RELIANCE_GSM\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"180\"," +
					"\"operatorName\": \"RELIANCE_GSM_180\"," +
					"\"previousOperatorName\": \"RELIANCE_GSM\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"260\"," +
					"\"operatorName\": \"Reliance Jio Infocomm Limited_260\"," +
					"\"previousOperatorName\": \"Reliance Jio Infocomm Limited\"," +
					"\"upcPrefix\": \"J\"" +
					"}," +
					"{" +
					"\"operatorId\": \"190\"," +
					"\"operatorName\": \"STEL_190\"," +
					"\"previousOperatorName\": \"STEL\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"251\"," +
					"\"operatorName\": \"Shyam Sistema_251\"," +
					"\"previousOperatorName\": \"Shyam Sistema\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"213\"," +
					"\"operatorName\": \"TATA_CDMA_213\"," +
					"\"previousOperatorName\": \"TATA_CDMA\"," +
					"\"upcPrefix\": \"T\"" +
					"}," +
					"{" +
					"\"operatorId\": \"211\"," +
					"\"operatorName\": \"TATA_CDMA_211\"," +
					"\"previousOperatorName\": \"TATA_CDMA\"," +
					"\"upcPrefix\": \"T\"" +
					"}," +
					"{" +
					"\"operatorId\": \"212\"," +
					"\"operatorName\": \"TATA_GSM_212\"," +
					"\"previousOperatorName\": \"TATA_GSM\"," +
					"\"upcPrefix\": \"T\"" +
					"}," +
					"{" +
					"\"operatorId\": \"210\"," +
					"\"operatorName\": \"TATA_GSM_210\"," +
					"\"previousOperatorName\": \"TATA_GSM\"," +
					"\"upcPrefix\": \"T\"" +
					"}," +
					"{" +
					"\"operatorId\": \"220\"," +
					"\"operatorName\": \"Telewings communication - Unitech Wireless_220\"," +
					"\"previousOperatorName\": \"Telewings communication - Unitech Wireless\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"operatorId\": \"231\"," +
					"\"operatorName\": \"VODAFONE_231\"," +
					"\"previousOperatorName\": \"VODAFONE\"," +
					"\"upcPrefix\": \"V\"" +
					"}," +
					"{" +
					"\"operatorId\": \"230\"," +
					"\"operatorName\": \"VODAFONE_230\"," +
					"\"previousOperatorName\": \"VODAFONE\"," +
					"\"upcPrefix\": \"V\"" +
					"}," +
					"{" +
					"\"operatorId\": \"150\"," +
					"\"operatorName\": \"Videocon_150\"," +
					"\"previousOperatorName\": \"Videocon\"," +
					"\"upcPrefix\": null" +
					"}" +
					"]," +
					"\"circleList\": [" +
					"{" +
					"\"circleCode\": \"AP\"," +
					"\"circleName\": \"Andhra Pradesh\"," +
					"\"upcPrefix\": \"A\"" +
					"}," +
					"{" +
					"\"circleCode\": \"AS\"," +
					"\"circleName\": \"Assam\"," +
					"\"upcPrefix\": \"S\"" +
					"}," +
					"{" +
					"\"circleCode\": \"BH\"," +
					"\"circleName\": \"Bihar and Jharkhand\"," +
					"\"upcPrefix\": \"B\"" +
					"}," +
					"{" +
					"\"circleCode\": \"CH\"," +
					"\"circleName\": \"Chennai\"," +
					"\"upcPrefix\": null" +
					"}," +
					"{" +
					"\"circleCode\": \"DEL\"," +
					"\"circleName\": \"Delhi\"," +
					"\"upcPrefix\": \"D\"" +
					"}," +
					"{" +
					"\"circleCode\": \"GUJ\"," +
					"\"circleName\": \"Gujarat\"," +
					"\"upcPrefix\": \"G\"" +
					"}," +
					"{" +
					"\"circleCode\": \"HAR\"," +
					"\"circleName\": \"Haryana\"," +
					"\"upcPrefix\": \"H\"" +
					"}," +
					"{" +
					"\"circleCode\": \"HP\"," +
					"\"circleName\": \"Himachal Pradesh\"," +
					"\"upcPrefix\": \"I\"" +
					"}," +
					"{" +
					"\"circleCode\": \"JK\"," +
					"\"circleName\": \"Jammu and Kashmir\"," +
					"\"upcPrefix\": \"J\"" +
					"}," +
					"{" +
					"\"circleCode\": \"KK\"," +
					"\"circleName\": \"Karnataka\"," +
					"\"upcPrefix\": \"X\"" +
					"}," +
					"{" +
					"\"circleCode\": \"KE\"," +
					"\"circleName\": \"Kerala\"," +
					"\"upcPrefix\": \"L\"" +
					"}," +
					"{" +
					"\"circleCode\": \"KOL\"," +
					"\"circleName\": \"Kolkata\"," +
					"\"upcPrefix\": \"K\"" +
					"}," +
					"{" +
					"\"circleCode\": \"MP\"," +
					"\"circleName\": \"MP and Chattisgarh\"," +
					"\"upcPrefix\": \"Y\"" +
					"}," +
					"{" +
					"\"circleCode\": \"MH\"," +
					"\"circleName\": \"Maharashtra and Goa\"," +
					"\"upcPrefix\": \"Z\"" +
					"}," +
					"{" +
					"\"circleCode\": \"MUM\"," +
					"\"circleName\": \"Mumbai\"," +
					"\"upcPrefix\": \"M\"" +
					"}," +
					"{" +
					"\"circleCode\": \"NE\"," +
					"\"circleName\": \"North East\"," +
					"\"upcPrefix\": \"N\"" +
					"}," +
					"{" +
					"\"circleCode\": \"OR\"," +
					"\"circleName\": \"Orissa\"," +
					"\"upcPrefix\": \"O\"" +
					"}," +
					"{" +
					"\"circleCode\": \"PUN\"," +
					"\"circleName\": \"Punjab\"," +
					"\"upcPrefix\": \"P\"" +
					"}," +
					"{" +
					"\"circleCode\": \"RAJ\"," +
					"\"circleName\": \"Rajasthan\"," +
					"\"upcPrefix\": \"R\"" +
					"}," +
					"{" +
					"\"circleCode\": \"TN\"," +
					"\"circleName\": \"Tamil Nadu\"," +
					"\"upcPrefix\": \"T\"" +
					"}," +
					"{" +
					"\"circleCode\": \"UPE\"," +
					"\"circleName\": \"UP East\"," +
					"\"upcPrefix\": \"E\"" +
					"}," +
					"{" +
					"\"circleCode\": \"UPW\"," +
					"\"circleName\": \"UP West and Uttaranchal\"," +
					"\"upcPrefix\": \"W\"" +
					"}," +
					"{" +
					"\"circleCode\": \"WB\"," +
					"\"circleName\": \"West Bengal\"," +
					"\"upcPrefix\": \"V\"" +
					"}" +
					"]," +
					"\"countries\": [" +
					"{" +
					"\"countryName\": \"United Arab Emirates\"," +
					"\"countryCode\": \"+971\"," +
					"\"nationality\": \"Emirati\"," +
					"\"id\": 168" +
					"}," +
					"{" +
					"\"countryName\": \"Afghanistan\"," +
					"\"countryCode\": \"93\"," +
					"\"nationality\": \"Afghan\"," +
					"\"id\": 1" +
					"}," +
					"{" +
					"\"countryName\": \"Albania\"," +
					"\"countryCode\": \"355\"," +
					"\"nationality\": \"Albanian\"," +
					"\"id\": 2" +
					"}," +
					"{" +
					"\"countryName\": \"Algeria\"," +
					"\"countryCode\": \"213\"," +
					"\"nationality\": \"Algerian\"," +
					"\"id\": 3" +
					"}," +
					"{" +
					"\"countryName\": \"Andorra\"," +
					"\"countryCode\": \"376\"," +
					"\"nationality\": \"Andorran\"," +
					"\"id\": 4" +
					"}," +
					"{" +
					"\"countryName\": \"Angola\"," +
					"\"countryCode\": \"244\"," +
					"\"nationality\": \"Angolan\"," +
					"\"id\": 5" +
					"}," +
					"{" +
					"\"countryName\": \"Antarctica\"," +
					"\"countryCode\": \"672\"," +
					"\"nationality\": \" Antarctic\"," +
					"\"id\": 6" +
					"}," +
					"{" +
					"\"countryName\": \"Argentina\"," +
					"\"countryCode\": \"54\"," +
					"\"nationality\": \"Argentinian\"," +
					"\"id\": 7" +
					"}," +
					"{" +
					"\"countryName\": \"Armenia\"," +
					"\"countryCode\": \"374\"," +
					"\"nationality\": \"Armenian\"," +
					"\"id\": 8" +
					"}," +
					"{" +
					"\"countryName\": \"Australia\"," +
					"\"countryCode\": \"61\"," +
					"\"nationality\": \"Australian\"," +
					"\"id\": 9" +
					"}," +
					"{" +
					"\"countryName\": \"Austria\"," +
					"\"countryCode\": \"43\"," +
					"\"nationality\": \"Austrian\"," +
					"\"id\": 10" +
					"}," +
					"{" +
					"\"countryName\": \"Azerbaijan\"," +
					"\"countryCode\": \"994\"," +
					"\"nationality\": \"Azerbaijani\"," +
					"\"id\": 11" +
					"}," +
					"{" +
					"\"countryName\": \"Bahamas\"," +
					"\"countryCode\": \"1-242\"," +
					"\"nationality\": \"Bahamian\"," +
					"\"id\": 12" +
					"}," +
					"{" +
					"\"countryName\": \"Bahrain\"," +
					"\"countryCode\": \"973\"," +
					"\"nationality\": \"Bahraini\"," +
					"\"id\": 13" +
					"}," +
					"{" +
					"\"countryName\": \"Bangladesh\"," +
					"\"countryCode\": \"880\"," +
					"\"nationality\": \"Bangladeshi\"," +
					"\"id\": 14" +
					"}," +
					"{" +
					"\"countryName\": \"Barbados\"," +
					"\"countryCode\": \"1-246\"," +
					"\"nationality\": \"Barbadian\"," +
					"\"id\": 15" +
					"}," +
					"{" +
					"\"countryName\": \"Belarus\"," +
					"\"countryCode\": \"375\"," +
					"\"nationality\": \"Belarusian,Belarusan\"," +
					"\"id\": 16" +
					"}," +
					"{" +
					"\"countryName\": \"Belgium\"," +
					"\"countryCode\": \"32\"," +
					"\"nationality\": \"Belgian\"," +
					"\"id\": 17" +
					"}," +
					"{" +
					"\"countryName\": \"Belize\"," +
					"\"countryCode\": \"501\"," +
					"\"nationality\": \"Belizean\"," +
					"\"id\": 18" +
					"}," +
					"{" +
					"\"countryName\": \"Benin\"," +
					"\"countryCode\": \"229\"," +
					"\"nationality\": \"Beninese\"," +
					"\"id\": 19" +
					"}," +
					"{" +
					"\"countryName\": \"Bermuda\"," +
					"\"countryCode\": \"1-441\"," +
					"\"nationality\": \" Bermudan\"," +
					"\"id\": 20" +
					"}," +
					"{" +
					"\"countryName\": \"Bhutan\"," +
					"\"countryCode\": \"975\"," +
					"\"nationality\": \"Bhutanese\"," +
					"\"id\": 21" +
					"}," +
					"{" +
					"\"countryName\": \"Bolivia\"," +
					"\"countryCode\": \"591\"," +
					"\"nationality\": \"Bolivian\"," +
					"\"id\": 22" +
					"}," +
					"{" +
					"\"countryName\": \"Botswana\"," +
					"\"countryCode\": \"267\"," +
					"\"nationality\": \"Botswanan\"," +
					"\"id\": 23" +
					"}," +
					"{" +
					"\"countryName\": \"Brazil\"," +
					"\"countryCode\": \"55\"," +
					"\"nationality\": \"Brazilian\"," +
					"\"id\": 24" +
					"}," +
					"{" +
					"\"countryName\": \"Brunei Darussalam\"," +
					"\"countryCode\": \"673\"," +
					"\"nationality\": \"Bruneian\"," +
					"\"id\": 25" +
					"}," +
					"{" +
					"\"countryName\": \"Bulgaria\"," +
					"\"countryCode\": \"359\"," +
					"\"nationality\": \"Bulgarian\"," +
					"\"id\": 26" +
					"}," +
					"{" +
					"\"countryName\": \"Burundi\"," +
					"\"countryCode\": \"257\"," +
					"\"nationality\": \"Burundian\"," +
					"\"id\": 27" +
					"}," +
					"{" +
					"\"countryName\": \"Cambodia\"," +
					"\"countryCode\": \"855\"," +
					"\"nationality\": \"Cambodian\"," +
					"\"id\": 28" +
					"}," +
					"{" +
					"\"countryName\": \"Cameroon\"," +
					"\"countryCode\": \"237\"," +
					"\"nationality\": \"Cameroonian\"," +
					"\"id\": 29" +
					"}," +
					"{" +
					"\"countryName\": \"Canada\"," +
					"\"countryCode\": \"1\"," +
					"\"nationality\": \"Canadian\"," +
					"\"id\": 30" +
					"}," +
					"{" +
					"\"countryName\": \"Chad\"," +
					"\"countryCode\": \"235\"," +
					"\"nationality\": \"Chadian\"," +
					"\"id\": 31" +
					"}," +
					"{" +
					"\"countryName\": \"Chile\"," +
					"\"countryCode\": \"56\"," +
					"\"nationality\": \"Chilean\"," +
					"\"id\": 32" +
					"}," +
					"{" +
					"\"countryName\": \"China\"," +
					"\"countryCode\": \"86\"," +
					"\"nationality\": \"Chinese\"," +
					"\"id\": 33" +
					"}," +
					"{" +
					"\"countryName\": \"Colombia\"," +
					"\"countryCode\": \"57\"," +
					"\"nationality\": \"Colombian\"," +
					"\"id\": 34" +
					"}," +
					"{" +
					"\"countryName\": \"Comoros\"," +
					"\"countryCode\": \"269\"," +
					"\"nationality\": \" Comoran\"," +
					"\"id\": 35" +
					"}," +
					"{" +
					"\"countryName\": \"Costa Rica\"," +
					"\"countryCode\": \"506\"," +
					"\"nationality\": \"Costa Rican\"," +
					"\"id\": 36" +
					"}," +
					"{" +
					"\"countryName\": \"Croatia\"," +
					"\"countryCode\": \"385\"," +
					"\"nationality\": \"Croat,Croatian\"," +
					"\"id\": 37" +
					"}," +
					"{" +
					"\"countryName\": \"Cuba\"," +
					"\"countryCode\": \"53\"," +
					"\"nationality\": \"Cuban\"," +
					"\"id\": 38" +
					"}," +
					"{" +
					"\"countryName\": \"Cyprus\"," +
					"\"countryCode\": \"357\"," +
					"\"nationality\": \"Cypriot\"," +
					"\"id\": 39" +
					"}," +
					"{" +
					"\"countryName\": \"Czech Republic\"," +
					"\"countryCode\": \"420\"," +
					"\"nationality\": \"Czech\"," +
					"\"id\": 40" +
					"}," +
					"{" +
					"\"countryName\": \"Denmark\"," +
					"\"countryCode\": \"45\"," +
					"\"nationality\": \"Danish\"," +
					"\"id\": 41" +
					"}," +
					"{" +
					"\"countryName\": \"Djibouti\"," +
					"\"countryCode\": \"253\"," +
					"\"nationality\": \"Djiboutian\"," +
					"\"id\": 42" +
					"}," +
					"{" +
					"\"countryName\": \"Dominica\"," +
					"\"countryCode\": \"1-767\"," +
					"\"nationality\": \"Dominican\"," +
					"\"id\": 43" +
					"}," +
					"{" +
					"\"countryName\": \"Dominican Republic\"," +
					"\"countryCode\": \"1-809, 1-829, 1-849\"," +
					"\"nationality\": \"Dominican\"," +
					"\"id\": 44" +
					"}," +
					"{" +
					"\"countryName\": \"Ecuador\"," +
					"\"countryCode\": \"593\"," +
					"\"nationality\": \"Ecuadorean\"," +
					"\"id\": 45" +
					"}," +
					"{" +
					"\"countryName\": \"Egypt\"," +
					"\"countryCode\": \"20\"," +
					"\"nationality\": \"Egyptian\"," +
					"\"id\": 46" +
					"}," +
					"{" +
					"\"countryName\": \"El Salvador\"," +
					"\"countryCode\": \"503\"," +
					"\"nationality\": \"Salvadorean\"," +
					"\"id\": 47" +
					"}," +
					"{" +
					"\"countryName\": \"Eritrea\"," +
					"\"countryCode\": \"291\"," +
					"\"nationality\": \"Eritrean\"," +
					"\"id\": 48" +
					"}," +
					"{" +
					"\"countryName\": \"Estonia\"," +
					"\"countryCode\": \"372\"," +
					"\"nationality\": \"Estonian\"," +
					"\"id\": 49" +
					"}," +
					"{" +
					"\"countryName\": \"Ethiopia\"," +
					"\"countryCode\": \"251\"," +
					"\"nationality\": \"Ethiopian\"," +
					"\"id\": 50" +
					"}," +
					"{" +
					"\"countryName\": \"Fiji\"," +
					"\"countryCode\": \"679\"," +
					"\"nationality\": \"Fijian\"," +
					"\"id\": 51" +
					"}," +
					"{" +
					"\"countryName\": \"Finland\"," +
					"\"countryCode\": \"358\"," +
					"\"nationality\": \"Finnish\"," +
					"\"id\": 52" +
					"}," +
					"{" +
					"\"countryName\": \"France\"," +
					"\"countryCode\": \"33\"," +
					"\"nationality\": \"French\"," +
					"\"id\": 53" +
					"}," +
					"{" +
					"\"countryName\": \"Gabon\"," +
					"\"countryCode\": \"241\"," +
					"\"nationality\": \"Gabonese\"," +
					"\"id\": 54" +
					"}," +
					"{" +
					"\"countryName\": \"Gambia\"," +
					"\"countryCode\": \"220\"," +
					"\"nationality\": \" Gambian\"," +
					"\"id\": 55" +
					"}," +
					"{" +
					"\"countryName\": \"Georgia\"," +
					"\"countryCode\": \"995\"," +
					"\"nationality\": \"Georgian\"," +
					"\"id\": 56" +
					"}," +
					"{" +
					"\"countryName\": \"Germany\"," +
					"\"countryCode\": \"49\"," +
					"\"nationality\": \"German\"," +
					"\"id\": 57" +
					"}," +
					"{" +
					"\"countryName\": \"Ghana\"," +
					"\"countryCode\": \"233\"," +
					"\"nationality\": \"Ghanaian\"," +
					"\"id\": 58" +
					"}," +
					"{" +
					"\"countryName\": \"Greece\"," +
					"\"countryCode\": \"30\"," +
					"\"nationality\": \"Greek\"," +
					"\"id\": 59" +
					"}," +
					"{" +
					"\"countryName\": \"Grenada\"," +
					"\"countryCode\": \"1-473\"," +
					"\"nationality\": \"Grenadian\"," +
					"\"id\": 60" +
					"}," +
					"{" +
					"\"countryName\": \"Guatemala\"," +
					"\"countryCode\": \"502\"," +
					"\"nationality\": \"Guatemalan\"," +
					"\"id\": 61" +
					"}," +
					"{" +
					"\"countryName\": \"Guinea\"," +
					"\"countryCode\": \"224\"," +
					"\"nationality\": \"Guinean\"," +
					"\"id\": 62" +
					"}," +
					"{" +
					"\"countryName\": \"Guyana\"," +
					"\"countryCode\": \"592\"," +
					"\"nationality\": \"Guyanese\"," +
					"\"id\": 63" +
					"}," +
					"{" +
					"\"countryName\": \"Haiti\"," +
					"\"countryCode\": \"509\"," +
					"\"nationality\": \"Haitian\"," +
					"\"id\": 64" +
					"}," +
					"{" +
					"\"countryName\": \"Honduras\"," +
					"\"countryCode\": \"504\"," +
					"\"nationality\": \"Honduran\"," +
					"\"id\": 65" +
					"}," +
					"{" +
					"\"countryName\": \"Hungary\"," +
					"\"countryCode\": \"36\"," +
					"\"nationality\": \"Hungarian\"," +
					"\"id\": 66" +
					"}," +
					"{" +
					"\"countryName\": \"Iceland\"," +
					"\"countryCode\": \"354\"," +
					"\"nationality\": \"Icelandic\"," +
					"\"id\": 67" +
					"}," +
					"{" +
					"\"countryName\": \"India\"," +
					"\"countryCode\": \"91\"," +
					"\"nationality\": \"Indian\"," +
					"\"id\": 68" +
					"}," +
					"{" +
					"\"countryName\": \"Indonesia\"," +
					"\"countryCode\": \"62\"," +
					"\"nationality\": \"Indonesian\"," +
					"\"id\": 69" +
					"}," +
					"{" +
					"\"countryName\": \"Iran, Islamic Republic of\"," +
					"\"countryCode\": \"98\"," +
					"\"nationality\": \"Iranian\"," +
					"\"id\": 70" +
					"}," +
					"{" +
					"\"countryName\": \"Iraq\"," +
					"\"countryCode\": \"964\"," +
					"\"nationality\": \"Iraqi\"," +
					"\"id\": 71" +
					"}," +
					"{" +
					"\"countryName\": \"Ireland\"," +
					"\"countryCode\": \"353\"," +
					"\"nationality\": \" Irishman\"," +
					"\"id\": 72" +
					"}," +
					"{" +
					"\"countryName\": \"Israel\"," +
					"\"countryCode\": \"972\"," +
					"\"nationality\": \" Israeli\"," +
					"\"id\": 73" +
					"}," +
					"{" +
					"\"countryName\": \"Italy\"," +
					"\"countryCode\": \"39\"," +
					"\"nationality\": \"Italian\"," +
					"\"id\": 74" +
					"}," +
					"{" +
					"\"countryName\": \"Jamaica\"," +
					"\"countryCode\": \"1-876\"," +
					"\"nationality\": \"Jamaican\"," +
					"\"id\": 75" +
					"}," +
					"{" +
					"\"countryName\": \"Japan\"," +
					"\"countryCode\": \"81\"," +
					"\"nationality\": \"Japanese\"," +
					"\"id\": 76" +
					"}," +
					"{" +
					"\"countryName\": \"Jordan\"," +
					"\"countryCode\": \"962\"," +
					"\"nationality\": \"Jordanian\"," +
					"\"id\": 77" +
					"}," +
					"{" +
					"\"countryName\": \"Kazakhstan\"," +
					"\"countryCode\": \"7\"," +
					"\"nationality\": \"Kazakh\"," +
					"\"id\": 78" +
					"}," +
					"{" +
					"\"countryName\": \"Kenya\"," +
					"\"countryCode\": \"254\"," +
					"\"nationality\": \"Kenyan\"," +
					"\"id\": 79" +
					"}," +
					"{" +
					"\"countryName\": \"Kuwait\"," +
					"\"countryCode\": \"965\"," +
					"\"nationality\": \"Kuwaiti\"," +
					"\"id\": 80" +
					"}," +
					"{" +
					"\"countryName\": \"Lao People's Democratic Republic\"," +
					"\"countryCode\": \"856\"," +
					"\"nationality\": \"Laotian\"," +
					"\"id\": 81" +
					"}," +
					"{" +
					"\"countryName\": \"Latvia\"," +
					"\"countryCode\": \"371\"," +
					"\"nationality\": \"Latvian\"," +
					"\"id\": 82" +
					"}," +
					"{" +
					"\"countryName\": \"Lebanon\"," +
					"\"countryCode\": \"961\"," +
					"\"nationality\": \"Lebanese\"," +
					"\"id\": 83" +
					"}," +
					"{" +
					"\"countryName\": \"Liberia\"," +
					"\"countryCode\": \"231\"," +
					"\"nationality\": \"Liberian\"," +
					"\"id\": 84" +
					"}," +
					"{" +
					"\"countryName\": \"Libyan Arab Jamahiriya\"," +
					"\"countryCode\": \"218\"," +
					"\"nationality\": \"Libyan\"," +
					"\"id\": 85" +
					"}," +
					"{" +
					"\"countryName\": \"Lithuania\"," +
					"\"countryCode\": \"370\"," +
					"\"nationality\": \"Lithuanian\"," +
					"\"id\": 86" +
					"}," +
					"{" +
					"\"countryName\": \"Macedonia, The Former Yugoslav Republic of\"," +
					"\"countryCode\": \"389\"," +
					"\"nationality\": \"Macedonian\"," +
					"\"id\": 87" +
					"}," +
					"{" +
					"\"countryName\": \"Madagascar\"," +
					"\"countryCode\": \"261\"," +
					"\"nationality\": \"Malagasy,Madagascan\"," +
					"\"id\": 88" +
					"}," +
					"{" +
					"\"countryName\": \"Malawi\"," +
					"\"countryCode\": \"265\"," +
					"\"nationality\": \"Malawian\"," +
					"\"id\": 89" +
					"}," +
					"{" +
					"\"countryName\": \"Malaysia\"," +
					"\"countryCode\": \"60\"," +
					"\"nationality\": \"Malaysian\"," +
					"\"id\": 90" +
					"}," +
					"{" +
					"\"countryName\": \"Maldives\"," +
					"\"countryCode\": \"960\"," +
					"\"nationality\": \"Maldivian\"," +
					"\"id\": 91" +
					"}," +
					"{" +
					"\"countryName\": \"Mali\"," +
					"\"countryCode\": \"223\"," +
					"\"nationality\": \"Malian\"," +
					"\"id\": 92" +
					"}," +
					"{" +
					"\"countryName\": \"Malta\"," +
					"\"countryCode\": \"356\"," +
					"\"nationality\": \"Maltese\"," +
					"\"id\": 93" +
					"}," +
					"{" +
					"\"countryName\": \"Mauritania\"," +
					"\"countryCode\": \"222\"," +
					"\"nationality\": \"Mauritanian\"," +
					"\"id\": 94" +
					"}," +
					"{" +
					"\"countryName\": \"Mauritius\"," +
					"\"countryCode\": \"230\"," +
					"\"nationality\": \"Mauritian\"," +
					"\"id\": 95" +
					"}," +
					"{" +
					"\"countryName\": \"Mexico\"," +
					"\"countryCode\": \"52\"," +
					"\"nationality\": \"Mexican\"," +
					"\"id\": 96" +
					"}," +
					"{" +
					"\"countryName\": \"Moldova, Republic of\"," +
					"\"countryCode\": \"373\"," +
					"\"nationality\": \"Moldovan\"," +
					"\"id\": 97" +
					"}," +
					"{" +
					"\"countryName\": \"Monaco\"," +
					"\"countryCode\": \"377\"," +
					"\"nationality\": \"Monégasque,Monacan\"," +
					"\"id\": 98" +
					"}," +
					"{" +
					"\"countryName\": \"Mongolia\"," +
					"\"countryCode\": \"976\"," +
					"\"nationality\": \"Mongolian\"," +
					"\"id\": 99" +
					"}," +
					"{" +
					"\"countryName\": \"Montenegro\"," +
					"\"countryCode\": \"382\"," +
					"\"nationality\": \"Montenegrin\"," +
					"\"id\": 100" +
					"}," +
					"{" +
					"\"countryName\": \"Morocco\"," +
					"\"countryCode\": \"212\"," +
					"\"nationality\": \"Moroccan\"," +
					"\"id\": 101" +
					"}," +
					"{" +
					"\"countryName\": \"Mozambique\"," +
					"\"countryCode\": \"258\"," +
					"\"nationality\": \"Mozambican\"," +
					"\"id\": 102" +
					"}," +
					"{" +
					"\"countryName\": \"Namibia\"," +
					"\"countryCode\": \"264\"," +
					"\"nationality\": \"Namibian\"," +
					"\"id\": 103" +
					"}," +
					"{" +
					"\"countryName\": \"Nepal\"," +
					"\"countryCode\": \"977\"," +
					"\"nationality\": \"Nepalese\"," +
					"\"id\": 104" +
					"}," +
					"{" +
					"\"countryName\": \"Netherlands\"," +
					"\"countryCode\": \"31\"," +
					"\"nationality\": \" Dutch\"," +
					"\"id\": 105" +
					"}," +
					"{" +
					"\"countryName\": \"Nicaragua\"," +
					"\"countryCode\": \"505\"," +
					"\"nationality\": \"Nicaraguan\"," +
					"\"id\": 107" +
					"}," +
					"{" +
					"\"countryName\": \"Niger\"," +
					"\"countryCode\": \"227\"," +
					"\"nationality\": \"Nigerien\"," +
					"\"id\": 108" +
					"}," +
					"{" +
					"\"countryName\": \"Nigeria\"," +
					"\"countryCode\": \"234\"," +
					"\"nationality\": \"Nigerian\"," +
					"\"id\": 109" +
					"}," +
					"{" +
					"\"countryName\": \"Korea, Democratic People's Republic of\"," +
					"\"countryCode\": \"850\"," +
					"\"nationality\": \"North Korean\"," +
					"\"id\": 110" +
					"}," +
					"{" +
					"\"countryName\": \"Norway\"," +
					"\"countryCode\": \"47\"," +
					"\"nationality\": \"Norwegian\"," +
					"\"id\": 111" +
					"}," +
					"{" +
					"\"countryName\": \"Oman\"," +
					"\"countryCode\": \"968\"," +
					"\"nationality\": \"Omani\"," +
					"\"id\": 112" +
					"}," +
					"{" +
					"\"countryName\": \"Pakistan\"," +
					"\"countryCode\": \"92\"," +
					"\"nationality\": \"Pakistani\"," +
					"\"id\": 113" +
					"}," +
					"{" +
					"\"countryName\": \"Palestinian Territory,Occupied\"," +
					"\"countryCode\": \"970\"," +
					"\"nationality\": \" Palestinian\"," +
					"\"id\": 114" +
					"}," +
					"{" +
					"\"countryName\": \"Panama\"," +
					"\"countryCode\": \"507\"," +
					"\"nationality\": \"Panamanian\"," +
					"\"id\": 115" +
					"}," +
					"{" +
					"\"countryName\": \"Papua New Guinea\"," +
					"\"countryCode\": \"675\"," +
					"\"nationality\": \"Papua New Guinean orGuinean\"," +
					"\"id\": 116" +
					"}," +
					"{" +
					"\"countryName\": \"Paraguay\"," +
					"\"countryCode\": \"595\"," +
					"\"nationality\": \"Paraguayan\"," +
					"\"id\": 117" +
					"}," +
					"{" +
					"\"countryName\": \"Peru\"," +
					"\"countryCode\": \"51\"," +
					"\"nationality\": \"Peruvian\"," +
					"\"id\": 118" +
					"}," +
					"{" +
					"\"countryName\": \"Philippines\"," +
					"\"countryCode\": \"63\"," +
					"\"nationality\": \" Philippine\"," +
					"\"id\": 119" +
					"}," +
					"{" +
					"\"countryName\": \"Poland\"," +
					"\"countryCode\": \"48\"," +
					"\"nationality\": \"Polish\"," +
					"\"id\": 120" +
					"}," +
					"{" +
					"\"countryName\": \"Portugal\"," +
					"\"countryCode\": \"351\"," +
					"\"nationality\": \"Portuguese\"," +
					"\"id\": 121" +
					"}," +
					"{" +
					"\"countryName\": \"Qatar\"," +
					"\"countryCode\": \"974\"," +
					"\"nationality\": \"Qatari\"," +
					"\"id\": 122" +
					"}," +
					"{" +
					"\"countryName\": \"Romania\"," +
					"\"countryCode\": \"40\"," +
					"\"nationality\": \"Romanian\"," +
					"\"id\": 123" +
					"}," +
					"{" +
					"\"countryName\": \"Russian Federation\"," +
					"\"countryCode\": \"7\"," +
					"\"nationality\": \"Russian\"," +
					"\"id\": 124" +
					"}," +
					"{" +
					"\"countryName\": \"Rwanda\"," +
					"\"countryCode\": \"250\"," +
					"\"nationality\": \"Rwandan\"," +
					"\"id\": 125" +
					"}," +
					"{" +
					"\"countryName\": \"Samoa\"," +
					"\"countryCode\": \"685\"," +
					"\"nationality\": \" Samoan\"," +
					"\"id\": 126" +
					"}," +
					"{" +
					"\"countryName\": \"Saudi Arabia\"," +
					"\"countryCode\": \"966\"," +
					"\"nationality\": \"Saudi Arabian,Saudi\"," +
					"\"id\": 127" +
					"}," +
					"{" +
					"\"countryName\": \"Senegal\"," +
					"\"countryCode\": \"221\"," +
					"\"nationality\": \"Senegalese\"," +
					"\"id\": 128" +
					"}," +
					"{" +
					"\"countryName\": \"Serbia\"," +
					"\"countryCode\": \"381\"," +
					"\"nationality\": \"Serb,Serbian\"," +
					"\"id\": 129" +
					"}," +
					"{" +
					"\"countryName\": \"Sierra Leone\"," +
					"\"countryCode\": \"232\"," +
					"\"nationality\": \"Sierra Leonian\"," +
					"\"id\": 130" +
					"}," +
					"{" +
					"\"countryName\": \"Singapore\"," +
					"\"countryCode\": \"65\"," +
					"\"nationality\": \"Singaporean\"," +
					"\"id\": 131" +
					"}," +
					"{" +
					"\"countryName\": \"Slovakia\"," +
					"\"countryCode\": \"421\"," +
					"\"nationality\": \"Slovak\"," +
					"\"id\": 132" +
					"}," +
					"{" +
					"\"countryName\": \"Slovenia\"," +
					"\"countryCode\": \"386\"," +
					"\"nationality\": \"Slovene,lovenian\"," +
					"\"id\": 133" +
					"}," +
					"{" +
					"\"countryName\": \"Somalia\"," +
					"\"countryCode\": \"252\"," +
					"\"nationality\": \"Somali\"," +
					"\"id\": 134" +
					"}," +
					"{" +
					"\"countryName\": \"South Africa\"," +
					"\"countryCode\": \"27\"," +
					"\"nationality\": \"South African\"," +
					"\"id\": 135" +
					"}," +
					"{" +
					"\"countryName\": \"Korea, Republic of\"," +
					"\"countryCode\": \"82\"," +
					"\"nationality\": \"South Korean\"," +
					"\"id\": 136" +
					"}," +
					"{" +
					"\"countryName\": \"Spain\"," +
					"\"countryCode\": \"34\"," +
					"\"nationality\": \"Spanish\"," +
					"\"id\": 137" +
					"}," +
					"{" +
					"\"countryName\": \"Sri Lanka\"," +
					"\"countryCode\": \"94\"," +
					"\"nationality\": \"Sri Lankan\"," +
					"\"id\": 138" +
					"}," +
					"{" +
					"\"countryName\": \"Sudan\"," +
					"\"countryCode\": \"249\"," +
					"\"nationality\": \"Sudanese\"," +
					"\"id\": 139" +
					"}," +
					"{" +
					"\"countryName\": \"Suriname\"," +
					"\"countryCode\": \"597\"," +
					"\"nationality\": \"Surinamese\"," +
					"\"id\": 140" +
					"}," +
					"{" +
					"\"countryName\": \"Swaziland\"," +
					"\"countryCode\": \"268\"," +
					"\"nationality\": \"Swazi\"," +
					"\"id\": 141" +
					"}," +
					"{" +
					"\"countryName\": \"Sweden\"," +
					"\"countryCode\": \"46\"," +
					"\"nationality\": \"Swedish\"," +
					"\"id\": 142" +
					"}," +
					"{" +
					"\"countryName\": \"Switzerland\"," +
					"\"countryCode\": \"41\"," +
					"\"nationality\": \"Swiss\"," +
					"\"id\": 143" +
					"}," +
					"{" +
					"\"countryName\": \"Syrian Arab Republic\"," +
					"\"countryCode\": \"963\"," +
					"\"nationality\": \"Syrian\"," +
					"\"id\": 144" +
					"}," +
					"{" +
					"\"countryName\": \"Taiwan\"," +
					"\"countryCode\": \"886\"," +
					"\"nationality\": \"Taiwanese\"," +
					"\"id\": 145" +
					"}," +
					"{" +
					"\"countryName\": \"Tajikistan\"," +
					"\"countryCode\": \"992\"," +
					"\"nationality\": \"Tajik,Tadjik\"," +
					"\"id\": 146" +
					"}," +
					"{" +
					"\"countryName\": \"Tanzania, United Republic of\"," +
					"\"countryCode\": \"255\"," +
					"\"nationality\": \"Tanzanian\"," +
					"\"id\": 147" +
					"}," +
					"{" +
					"\"countryName\": \"Thailand\"," +
					"\"countryCode\": \"66\"," +
					"\"nationality\": \"Thai\"," +
					"\"id\": 148" +
					"}," +
					"{" +
					"\"countryName\": \"Togo\"," +
					"\"countryCode\": \"228\"," +
					"\"nationality\": \"Togolese\"," +
					"\"id\": 149" +
					"}," +
					"{" +
					"\"countryName\": \"Trinidad and Tobago\"," +
					"\"countryCode\": \"1-868\"," +
					"\"nationality\": \"Trinidadian\"," +
					"\"id\": 150" +
					"}," +
					"{" +
					"\"countryName\": \"Tunisia\"," +
					"\"countryCode\": \"216\"," +
					"\"nationality\": \"Tunisian\"," +
					"\"id\": 151" +
					"}," +
					"{" +
					"\"countryName\": \"Turkey\"," +
					"\"countryCode\": \"90\"," +
					"\"nationality\": \"Turkish\"," +
					"\"id\": 152" +
					"}," +
					"{" +
					"\"countryName\": \"Turkmenistan\"," +
					"\"countryCode\": \"993\"," +
					"\"nationality\": \"Turkmen,Turkoman\"," +
					"\"id\": 153" +
					"}," +
					"{" +
					"\"countryName\": \"Tuvalu\"," +
					"\"countryCode\": \"688\"," +
					"\"nationality\": \"Tuvaluan\"," +
					"\"id\": 154" +
					"}," +
					"{" +
					"\"countryName\": \"Uganda\"," +
					"\"countryCode\": \"256\"," +
					"\"nationality\": \"Ugandan\"," +
					"\"id\": 155" +
					"}," +
					"{" +
					"\"countryName\": \"Ukraine\"," +
					"\"countryCode\": \"380\"," +
					"\"nationality\": \"Ukrainian\"," +
					"\"id\": 156" +
					"}," +
					"{" +
					"\"countryName\": \"Uruguay\"," +
					"\"countryCode\": \"598\"," +
					"\"nationality\": \"Uruguayan\"," +
					"\"id\": 157" +
					"}," +
					"{" +
					"\"countryName\": \"Uzbekistan\"," +
					"\"countryCode\": \"998\"," +
					"\"nationality\": \"Uzbek\"," +
					"\"id\": 158" +
					"}," +
					"{" +
					"\"countryName\": \"Vanuatu\"," +
					"\"countryCode\": \"678\"," +
					"\"nationality\": \"Vanuatuan\"," +
					"\"id\": 159" +
					"}," +
					"{" +
					"\"countryName\": \"Venezuela\"," +
					"\"countryCode\": \"58\"," +
					"\"nationality\": \"Venezuelan\"," +
					"\"id\": 160" +
					"}," +
					"{" +
					"\"countryName\": \"Viet Nam\"," +
					"\"countryCode\": \"84\"," +
					"\"nationality\": \"Vietnamese\"," +
					"\"id\": 161" +
					"}," +
					"{" +
					"\"countryName\": \"Yemen\"," +
					"\"countryCode\": \"967\"," +
					"\"nationality\": \"Yemeni\"," +
					"\"id\": 162" +
					"}," +
					"{" +
					"\"countryName\": \"Zambia\"," +
					"\"countryCode\": \"260\"," +
					"\"nationality\": \"Zambian\"," +
					"\"id\": 163" +
					"}," +
					"{" +
					"\"countryName\": \"Zimbabwe\"," +
					"\"countryCode\": \"263\"," +
					"\"nationality\": \"Zimbabwean\"," +
					"\"id\": 164" +
					"}," +
					"{" +
					"\"countryName\": \"United States\"," +
					"\"countryCode\": \"1\"," +
					"\"nationality\": \"American\"," +
					"\"id\": 165" +
					"}," +
					"{" +
					"\"countryName\": \"United Kingdom\"," +
					"\"countryCode\": \"44\"," +
					"\"nationality\": \"British\"," +
					"\"id\": 166" +
					"}," +
					"{" +
					"\"countryName\": \"United Arab Emirates\"," +
					"\"countryCode\": \"971\"," +
					"\"nationality\": \"Emiratis\"," +
					"\"id\": 167" +
					"}" +
					"]," +
					"\"visaList\": [\"Diplomatic/Official/UN Official Visa\",\"Transit Visa \",\"Entry Visa \",\"Tourist Visa \",\"Employment Visa \",\"Project Visa\",\"Student Visa\",\"Journalist Visa\",\"Business Visa\",\"Missionary Visa\",\"Mountaineering Visa\",\"Conference/Seminar Visa\",\"Research Visa\",\"Medical Attendant Visa\"]" +
					"}" +
					"}";

			// Parsing happens here, so an exception thrown by the parser propagates out of getStub
			// and the success callback is skipped. The countries list stores countryCode as a
			// string because values include a leading plus sign, hyphenated forms such as "1-242"
			// and one entry holding three comma-separated codes, so a numeric field would not hold
			// them. One countryName appears twice, with ids 168 and 167. Ids are not contiguous:
			// 105 is followed by 107. Some nationality values begin with a space or list two forms
			// separated by commas. circleList has 23 entries, one with a null upcPrefix. visaList
			// has 14 strings, some ending in a space.
			onwebServiceListener.onWebserviceSuccess(Utils.getGson().fromJson(json, classType));

		}else if (actionType.equalsIgnoreCase(EcafConstants.AADHAR_SIM_SWAP_KYC)) {
			// Uses a different envelope from the static-data reply: it has "result" and "error"
			// objects and no "status" object, so the classType for this action needs its own
			// shape. The result reports matchFound as false along with an alternate number, an
			// email and a customer name, all as strings. The error object carries errorCode
			// "SUCCESS" and a message, so a caller checking success should read errorCode here,
			// not a status code. The alternateNumber is quoted and must stay a string field so its
			// leading digits and length are kept as written.
			String json =    "{" +
					"\"result\": {" +
					"\"matchFound\": false," +
					"\"alternateNumber\": \"900000000001\"," +
					"\"email\": \"customer@mail.example\"," +
					"\"customerName\": \"Test Customer\"" +
					"}," +
					"\"error\": {" +
					"\"errorCode\": \"SUCCESS\"," +
					"\"errorMessage\": \"success\"" +
					"}" +
					"}";
			// Same parse-then-notify step as the static-data branch: the listener receives the
			// parsed object only if parsing into classType succeeds. Because both branches end
			// with this call and nothing follows, the callback runs before getStub returns, and
			// exactly once per matching call.
			onwebServiceListener.onWebserviceSuccess(Utils.getGson().fromJson(json, classType));
		}
	}
}
