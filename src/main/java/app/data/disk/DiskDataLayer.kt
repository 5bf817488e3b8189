package app.data.disk

/**
 * Layer for data stored on disk.
 */
interface DiskDataLayer
