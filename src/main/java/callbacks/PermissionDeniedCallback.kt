package callbacks

/**
 * Run for each denied permission when the asking screen has nothing more to do than the denial
 * toast that requestPermissions shows; kind only names the asking screen.
 */
class PermissionDeniedCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
