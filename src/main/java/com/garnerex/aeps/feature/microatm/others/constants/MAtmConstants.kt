/*
 * Holds the micro-ATM feature's shared string and number values in one companion object, so
 * screens, requests and preferences refer to the same spelling. The values fall into groups:
 * bundle and screen keys, fragment titles, preference keys, server statuses, request header names,
 * transaction type codes, entry modes, status and response codes, host names and log texts. Most
 * are const and compile to static fields. The few plain vals are reached differently from Java.
 */
package com.garnerex.aeps.feature.microatm.others.constants

/**
 * The micro-ATM journey's keys (preferences, bundles, intents, headers), titles, transaction
 * types, status codes and log messages.
 */
class MAtmConstants {
    /**
     * Each const val here becomes a static field that Java reads as MAtmConstants.NAME. A plain
     * val is instead read through MAtmConstants.Companion and a generated getter.
     */
    companion object {
        // Screens the device list continues to after pairing, and bundle keys
        const val SCREEN_NAME = "screen_name"
        const val ADD_DEVICE = "add_device"
        const val ACTIVATE = "activate"
        const val CASH_WITHDRAWAL = "cash_withdrawal"
        const val BALANCE_ENQUIRY = "balance_enquiry"
        const val CHECK_UPDATE = "check_update"
        const val CUSTOMER_DETAILS = "customer_details"
        const val SEND_TO_BANK = "send_to_bank"
        const val ACTIVITY_LOG = "activity_log"
        const val MAC_ADDRESS = "mac_address"
        const val REGISTER_DESTINATION = "register_destination"
        const val MATM_WEB_VIEW_URL = "matm_web_view_url"
        const val OPEN_TWO_FACTOR = "open_two_factor"
        const val BIOMETRIC_TOKEN = "biometric_token"
        /**
         * A key under which a type is passed, not a type itself; the TXN_TYPE_ values further down
         * are the types.
         */
        const val TXN_TYPE = "txn_type"
        /**
         * Three different constants concern set-PIN: this key text, the reader code
         * TXN_TYPE_SET_PIN and the server string TXN_TYPE_SET_PIN_SERVER, so take care to pick the
         * right one for each use.
         */
        const val TYPE_SET_PIN = "type_set_pin"
        const val TYPE_MASKED_CARD_NUMBER = "type_masked_card_number"
        const val RRN_NUMBER = "rrn_number"
        const val TITLE = "title"

        // Fragment titles (also the back-stack tags)
        const val HOME_FRAGMENT_TITLE = "Micro ATM"
        const val DEVICE_LIST_FRAGMENT_TITLE = "Select Device"
        const val DEVICE_REGISTER_FRAGMENT_TITLE = "Register Device"
        const val CASH_WITHDRWAL_FRAGMENT_TITLE = "Cash Withdrawal"
        const val TRANSACTION_FRAGMENT_TITLE = "Transaction"
        const val TRANSACTION_SUCCESS_FRAGMENT_TITLE = "Transaction Status"
        const val CHECK_UPDATE_TITLE = "Check Update"
        const val ABOUT_THIS_UPDATE = "About this update"
        const val SET_PIN_FRAGMENT_TITLE = "Set PIN"
        const val SET_PIN_CUSTOMER_DETAILS_TITLE = "Customer Details"
        const val SET_PIN_BIOMETRIC_TITLE = "Customer Authentication"
        const val SET_PIN_COMPLETED_TITLE = "Set PIN Status"
        const val SEND_TO_BANK_TITLE = "Send to Bank"
        const val ACTIVITY_LOG_TITLE = "Activity Log"

        // Preference keys
        val TWO_FACTOR_AUTHENTICATION_TOKEN = "matm_two_factor_token"
        const val TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION = "matm_two_factor_token_duration"
        const val TWO_FACTOR_AUTHENTICATION_NUMBER = "matm_two_factor_number"
        const val LAST_PAIRED_DEVICE_MAC = "matm_last_paired_device_mac"
        const val LAST_PAIRED_DEVICE_NAME = "matm_last_paired_device_name"
        const val LAST_PAIRED_DEVICE_MODEL = "matm_last_paired_device_model"
        const val CONFIG_API_DURATION = "matm_config_api_time"
        const val TERM_CONDITION_DATA = "matm_terms_and_conditions"
        const val DEEMED_SUCCESS_DESCRIPTION = "matm_deemed_success_description"
        const val MAX_AMOUNT_LIMIT = "matm_max_amount_limit"
        const val MIN_AMOUNT_LIMIT = "matm_min_amount_limit"
        const val MAX_AMOUNT_LIMIT_MESSAGE = "matm_max_amount_limit_message"
        const val MIN_AMOUNT_LIMIT_MESSAGE = "matm_min_amount_limit_message"
        const val UPDATE_FIRMWARE_NOTES = "matm_update_firmware_notes"
        const val BIOMETRIC_CONSENT = "matm_biometric_consent"
        const val BIOMETRIC_CONSENT_REF_KEY = "matm_biometric_consent_ref_key"
        const val ENABLE_SET_PIN = "matm_enable_set_pin"
        /**
         * Unlike the matm_-prefixed keys around it, this and DEFUALT_MITRA_TOKEN_VALUE are literal
         * values rather than preference keys.
         */
        const val SET_PIN_ENABLED = "1"
        const val BATTERY_THRESHHOLD = "matm_battery_threshold"
        const val MANDATORY_UPDATE_STATUS = "matm_mandatory_update_status"
        const val LATEST_FIRMWARE_VERSION = "matm_latest_firmware_version"
        const val CURRENT_FIRMWARE_VERSION_ON_BE = "matm_current_firmware_version_on_be"
        const val DEFUALT_MITRA_TOKEN_VALUE = "-1"

        // Terminal update status as the server sends it
        const val FIRMWARE_UPDATE_STATUS_LATEST = "LATEST"
        const val FIRMWARE_UPDATE_STATUS_OPTIONAL = "OPTIONAL"
        const val FIRMWARE_UPDATE_STATUS_REQUIRED = "REQUIRED"

        // Request headers
        const val X_REQUEST_ID = "x-request-id"
        /**
         * The other names in this group are header names, while DEFAULT_CHANNEL is a value rather
         * than a name.
         */
        const val ACCESS_CHANNEL = "access-channel"
        const val DEFAULT_CHANNEL = "RAPP"
        const val LOCATION_RET = "location-ret"
        /**
         * HTTP header names are case-insensitive, so the capitalised Authorization and the
         * lower-case names beside it are matched the same way by a server.
         */
        const val AUTHORIZATION = "Authorization"
        const val HASH = "hash"
        const val UUID = "UUID"
        /**
         * Like TWO_FACTOR_AUTHENTICATION_TOKEN, this is a plain val, so from Java it is read
         * through the Companion getter.
         */
        val MATM_AUTH_TOKEN = "matmAuthToken"

        // Transaction types: the card reader's (EMV tag 9C) and the server's
        val TXN_TYPE_CASH_WITHDRAWAL = 0x01
        const val TXN_TYPE_BALANCE_ENQUIRY = 0x31
        const val TXN_TYPE_SET_PIN = 0x70
        const val TXN_TYPE_CASH_WITHDRAWAL_SERVER = "CASH_WITHDRAWAL"
        const val TXN_TYPE_BALANCE_ENQUIRY_SERVER = "BALANCE_ENQUIRY"
        const val TXN_TYPE_SET_PIN_SERVER = "SET_PIN"
        const val TXN_TYPE_MASKED_CARD_NUMBER = "MASKED_CARD_NUMBER"

        // Card entry modes (ISO 8583 field 22)
        const val ENTRY_MODE_EMV = "051"
        const val ENTRY_MODE_MAC = "021"

        // meta.status of a transaction reply
        const val TXN_STATUS_CODE_SUCCESS = 0
        const val TXN_STATUS_CODE_FAILED = 1
        const val TXN_STATUS_CODE_DEEMED_SUCCESS = 2

        // Response codes the app reports when the card write could not finish
        const val CODE_CARD_EJECTED_BEFORE_WRITE_DONE = "E1"
        const val CODE_TERMINAL_FAILLURE = "E2"
        const val CODE_WRITE_FAILED_WITH_AAC = "E3"

        /**
         * An Int; Kotlin does no implicit widening, so a parameter of type Long needs
         * SCAN_DEVICE_TIMEOUT.toLong().
         */
        const val SCAN_DEVICE_TIMEOUT = 60000

        // Hosts the micro-ATM web view may open
        const val SCHEME_HTTPS = "https"
        /**
         * Bare host names with no scheme or path, so they compare against a parsed URI's host,
         * while the scheme is checked against SCHEME_HTTPS on its own.
         */
        const val SIT_HOST = "sit.matm.retailhub.example"
        const val PRE_PROD_HOST = "preprod.matm.retailhub.example"
        const val PROD_HOST = "matm.retailhub.example"
        const val WEB_HOST = "web.matm.retailhub.example"

        // Log messages
        const val MATM_WEB_VIEW = "MAtmWebView"
        const val MATM_DEVICE_STATE_CHANGED = "Device state changed"
        const val CARD_REMOVED_BEFORE_TXN_COMPLETION = "Card removed before the transaction was completed"
        const val DEVICE_DISCONNECTED = "Device disconnected"
        const val DEVICE_CHARGING_STARTED = "Device charging started"
        const val DEVICE_CHARGING_STOPPED = "Device charging stopped"
        const val INSIDE_CARD_REMOVED = "Inside card removed"
        const val INSIDE_TXN_DATA = "Inside transaction data"
        const val TXN_TYPE_IS = "Transaction type is"
        const val WRITING_CARD_INITIATED = "Writing to card initiated"
        const val WRITING_CARD_ERRORCODE = "Writing to card, error code"
        const val SHARE_ERROR = "Error while sharing"
        const val ERROR_WHILE_CONNECTING_ON_HOME_SCREEN = "Error while connecting on the home screen"
        const val EXCEPTION_DURING_SHOWING_RETRY_BUTTON = "Exception while showing the retry button"
        const val EXCEPTION_WHILE_DEVICE_SHOWING = "Exception while showing the devices"
        const val IN_CONNEC_DEVICE_CALLING_CONNECT_DEVICE = "In connectDevice: calling connect device"
        const val IN_CONNEC_DEVICE_RES = "In connectDevice: result"
        const val IN_CONNEC_DEVICE_CONN_SUCC = "In connectDevice: connected"
        const val IN_CONNEC_DEVICE_CONN_SUCC_AGAIN_SCANNING = "In connectDevice: connected, scanning again"
        const val IN_CONNEC_DEVICE_FAILED_TO_CONN = "In connectDevice: failed to connect"
    }
}
