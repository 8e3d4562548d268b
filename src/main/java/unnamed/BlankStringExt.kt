package unnamed

/** True when the text is not null and holds more than white space (as StringUtils2.isNotBlankString). */
fun String?.isNotBlankString(): Boolean = StringUtils2.isNotBlankString(this)
