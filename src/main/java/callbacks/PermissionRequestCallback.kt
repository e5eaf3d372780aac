package callbacks

/**
 * Run for each granted permission when a screen asks for location without a follow-up: the
 * screen takes up the grant on the user's next action, so kind only names the asking screen.
 */
class PermissionRequestCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(permission: Any?) {
    }
}
