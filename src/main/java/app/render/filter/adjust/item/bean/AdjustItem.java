package app.render.filter.adjust.item.bean;

/**
 * Values of the adjust sliders 41001-41008: ratio1..ratio6 are factors where 1 leaves the image
 * unchanged, amount7 and amount8 run from 0 to 2.
 */
public class AdjustItem {
    public float ratio1 = 1f;
    public float ratio2 = 1f;
    public float ratio3 = 1f;
    public float ratio4 = 1f;
    public float ratio5 = 1f;
    public float ratio6 = 1f;
    public float amount7;
    public float amount8;
}
