/*
 * Starts RegisterActivity and checks that it reaches RESUMED with a single content child. That
 * child must have the same class as a freshly inflated activity_register root. Only classes are
 * compared, because each inflation yields new objects.
 */
package bralavik.dev.allalert;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.Lifecycle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest
{
    @Test
    public void startsWithItsLayout()
    {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertEquals(LayoutInflater.from(activity).inflate(R.layout.activity_register, null).getClass(),
                content.getChildAt(0).getClass());
    }
}
