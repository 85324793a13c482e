package app.legacy;

@Deprecated
public class DeprecatedHolder {
  public static Placeholder marker;

  public interface Placeholder {}
}
