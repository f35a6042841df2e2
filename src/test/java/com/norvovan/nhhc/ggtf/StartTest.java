package com.norvovan.nhhc.ggtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivirix.thirdsdk.framework.mvp.view.login.GameLoginDialog;
import com.mirorix.sj.platform.SJApplication;
import com.mirorix.sj.platform.SJSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends SdkTestBase {

    @Test
    public void appStartsAndInitReachesTheGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SJApplication);
        startInitialised();
        assertEquals("onInitResult 1 cyxh init success", game.results.get(0));
        SJSDK.getInstance().getUser().login();
        GameLoginDialog login = waitForDialog(GameLoginDialog.class);
        System.out.println("[sdk] shows " + login.getClass().getSimpleName());
    }

    @Test
    public void initFailsAfterItsRetriesWhenTheServerIsUnreachable() {
        // Stopped before the game starts, so every init request fails to connect; however many
        // retries init makes, the game must receive exactly one result.
        server.stop();
        startGame();
        assertEquals(1, game.results.size());
        // The result itself is the assertion message, so a failure shows what the game actually
        // received.
        assertTrue(game.results.get(0), game.results.get(0).startsWith("onInitResult 2 "));
    }
}
