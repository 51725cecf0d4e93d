package app.mapdraw;

import android.opengl.GLSurfaceView;

import com.synera.api.Map;

import java.util.TimerTask;

public final class RenderRequestTask extends TimerTask {
    public final Map map;
    public final boolean forceRender;

    public RenderRequestTask(Map map, boolean forceRender) {
        super();
        this.map = map;
        this.forceRender = forceRender;
    }

    @Override
    public void run() {
        // Runs on the Timer thread. It asks the render controller for RENDERMODE_CONTINUOUSLY and passes forceRender
        // through.
        map.renderController.setRenderModeWhenNoAnimation(GLSurfaceView.RENDERMODE_CONTINUOUSLY, "SOMEONE REQUEST", forceRender);
    }
}
