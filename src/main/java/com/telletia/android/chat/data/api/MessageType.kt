/*
 * The set of post kinds the chat tells apart when it builds its rows.
 */
package com.telletia.android.chat.data.api

/**
 * A post's "status": what kind of row the chat shows for it.
 */
enum class MessageType {
    MESSAGE,
    STAMP,
    SYSTEM,
    ACHIEVEMENT,
    DATE,
}
