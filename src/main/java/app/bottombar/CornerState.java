package app.bottombar;

public class CornerState extends aa.e_2 implements Cloneable {
  public float topLeft;
  public float topRight;
  public float bottomLeft;
  public float bottomRight;
  public float radius;

  protected CornerState() {
      super(0);
  }
}
