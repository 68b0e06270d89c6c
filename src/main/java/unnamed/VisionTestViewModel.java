package unnamed;

/** The vision test's state, kept while the fragment's view is rebuilt: eye 1 is tested first. */
public final class VisionTestViewModel {
    public final Staircase staircase = new Staircase();
    public TestResults results = new TestResults();
    public int eye = 1;
    public int distanceToScreen = 50;
    public int currentStep;
}
