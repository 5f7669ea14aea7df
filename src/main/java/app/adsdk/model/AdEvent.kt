package app.adsdk.model

/** What a full-screen ad went through. */
enum class AdEvent { SHOWN, CLICKED, CLOSED, COMPLETED, SKIPPED, FAILED }
