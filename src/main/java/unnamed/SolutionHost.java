package unnamed;

/** A screen that hands its solution pages the view model their solutions come from. */
public interface SolutionHost {
    SolutionViewModel createSolutionViewModel();
}
