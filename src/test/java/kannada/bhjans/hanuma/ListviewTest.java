/*
 * Checks the list screen under Robolectric: it must show eleven song titles in order, and tapping
 * a row must start MainActivity with that row's index as the "position" extra.
 */
package kannada.bhjans.hanuma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListviewTest {

    @Test
    public void showsElevenTitlesAndTapPassesThePosition() {
        Listview activity = Robolectric.buildActivity(Listview.class).setup().get();
        ListView list = activity.findViewById(R.id.idLVLanguages);

        // Eleven rows means indices 0 to 10: the first title is read through the adapter's view,
        // and the last through the list item.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("ಹನುಮಾನ ಚಾಲೀಸಾ", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("ನಿನ್ನಂತೆ ನಾನಾಗಲಾರೆ", list.getItemAtPosition(10));

        // Row 6 must arrive as 6, the index MainActivity uses to pick its song.
        shadowOf(list).performItemClick(6);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("position", -1));
    }
}
