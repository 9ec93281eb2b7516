/*
 * Callback the fullscreen native ad code runs to let the caller continue.
 */
package com.game.mcpe.mods.oneblock

interface onNativeClosed {
    fun closed()
}
