package butterknife.click;

import android.view.View;

/** Handles a click only when no other click is pending; clicks are enabled again by a posted reset. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
  static boolean enabled = true;

  private static final Runnable ENABLE_AGAIN = () -> enabled = true;

  public abstract void doClick(View v);

  @Override
  public final void onClick(View v) {
    if (enabled) {
      // Cleared before doClick runs, so a second click arriving before the posted reset runs is
      // ignored.
      enabled = false;
      v.post(ENABLE_AGAIN);
      doClick(v);
    }
  }
}
