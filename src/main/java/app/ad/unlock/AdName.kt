@file:JvmName("AdNameKt")

package app.ad.unlock

/** The unlock-ad position of a flow-path part or scene name (named after it); none for a blank name. */
fun mapToUnlockAd(name: String?): String? = name?.takeIf { it.isNotBlank() }
