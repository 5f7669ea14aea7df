package com.appconfig.audit.core

/**
 * Whether the app runs in store-review (audit) mode, where the money header is hidden. Off unless
 * the system property app.audit is "true".
 */
object AuditSwitch {
    private var auditMode = false

    fun init() {
        // Only the exact text "true" turns it on. Before init runs, it reads false.
        auditMode = System.getProperty("app.audit") == "true"
    }

    fun isAuditMode(): Boolean = auditMode

    fun isHongBaoHidden(): Boolean = isAuditMode()
}
