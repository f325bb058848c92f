/*
 * Robolectric tests check each generated R id against the app's resource table, and check the
 * application's label, icon, theme and theme colours against the resources. A helper builds a
 * throwaway theme to read one resolved colour attribute.
 */
package com.norrevia.ringsattv.zscjc3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdOfRResolvesToItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so no instance is passed.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // R field names use underscores where resource names have dots, so Theme.App.SplashScreen
        // must map to Theme_App_SplashScreen.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void appStartsAsItsManifestSays() {
    ApplicationInfo app = context.getApplicationInfo();
    assertEquals(context.getString(R.string.app_name), app.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
    assertEquals(resources.getColor(R.color.colorPrimary, null), themed(R.style.AppTheme, android.R.attr.colorPrimary));
    assertEquals(resources.getColor(R.color.splashscreen_background, null),
        themed(R.style.Theme_App_SplashScreen, android.R.attr.windowBackground));
  }

  /**
   * Applies the style to a fresh theme, so no other style leaks into the lookup.
   */
  private int themed(int style, int attr) {
    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(style, true);
    TypedArray values = theme.obtainStyledAttributes(new int[] {attr});
    // An unresolved attribute yields 0, which makes the comparison fail instead of throwing.
    int color = values.getColor(0, 0);
    values.recycle();
    return color;
  }
}
