/*
 * Names a source whose value arrives as a Task of String; Callback declares no methods.
 */
package app.data;

import com.google.android.gms.tasks.Task;

public interface DataSource {

  Task<String> getSource();

  String getName();

  void attach(Callback callback);

  interface Callback {}
}
