package unnamed;

/** Stand-in for MPAndroidChart's ComponentBase (axis, legend, description): text, its size and offsets. */
public class ComponentBase {
    public String text = "";
    public float textSize;
    public float xOffset;
    public float yOffset;
}
