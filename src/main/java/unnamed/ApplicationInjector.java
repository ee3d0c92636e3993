/*
 * Injection entry point that fills in the dependencies of a TheHealthApplication instance.
 */
package unnamed;

import com.galrira.android.app.thehealth.TheHealthApplication;

public interface ApplicationInjector {
  void injectTheHealthApplication(TheHealthApplication application);
}
