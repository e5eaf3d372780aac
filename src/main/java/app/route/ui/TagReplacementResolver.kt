/*
 * Answers each tag from the given map, or null when absent.
 */
package app.route.ui

import com.adapty.ui.listeners.AdaptyUiTagResolver

class TagReplacementResolver(val tags : Map<String, String>) : AdaptyUiTagResolver {
    override fun replacement(tag: String): String? {
        return tags[tag]
    }
}
