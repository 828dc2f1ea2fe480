package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.CurrentTeamDto;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.userinfo.ChangeTeamDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** J60: the team switcher lists the user's teams, marks the current one and hands back the one picked. */
@RunWith(RobolectricTestRunner.class)
public class TeamSwitchTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void teamsListedCurrentMarkedAndPickHandedBack() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeTeamDialogFragment sheet = ChangeTeamDialogFragment.Companion.newInstance("", "");
        AtomicReference<CurrentTeamDto> picked = new AtomicReference<>();
        sheet.setOnSelectListener(team -> {
            picked.set(team);
            return kotlin.Unit.INSTANCE;
        });
        sheet.show(host.getSupportFragmentManager(), "team");
        Settle.quiet();
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        Settle.until("the teams", () -> list.getAdapter().getItemCount() == 2);

        View person = Screens.row(list, 0);
        View firm = Screens.row(list, 1);
        assertEquals("张律师", ((TextView) person.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.VISIBLE, person.findViewById(R.id.checkLayout).getVisibility());
        assertEquals("示例律师事务所", ((TextView) firm.findViewById(R.id.nameTv)).getText().toString());
        assertTrue(firm.findViewById(R.id.checkLayout).getVisibility() != View.VISIBLE);

        assertNull(picked.get());
        firm.performClick();
        assertEquals("c20001", picked.get().getCorpId());
    }
}
