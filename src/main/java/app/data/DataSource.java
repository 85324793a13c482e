package app.data;

import b9.i_2;

public interface DataSource {

  i_2<String> getSource();

  String getName();

  void attach(Callback callback);

  /**
   * Declares no methods; attach only needs a Callback-typed object.
   */
  interface Callback {}
}
