package app.launcher

/**
 * How a caller wants the app category database: IMMEDIATELY_AND_START_DOWNLOAD uses the database
 * at once and starts its download when it is not there yet.
 */
enum class AccessMode {
    IMMEDIATELY_AND_START_DOWNLOAD,
}
