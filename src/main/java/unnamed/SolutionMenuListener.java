package unnamed;

/**
 * Told when the user leaves the solution menu to browse the list again.
 */
public abstract class SolutionMenuListener {
    public abstract void onExit();
}
