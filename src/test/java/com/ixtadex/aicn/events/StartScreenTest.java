package com.ixtadex.aicn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixtadex.aicn.AppTest;

import org.junit.Test;

import nl.recreatieapps.MarinaStrandbad.R;

public class StartScreenTest extends AppTest {

    @Test
    public void startsOnTheStartScreen() {
        start();
        assertEquals("Welkom", ((TextView) view(R.id.activity_main_header_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_content_frame) instanceof StartFragment);
    }
}
