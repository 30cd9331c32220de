/*
 * Timer task that repaints the given loading canvas each time it fires.
 */
package Class;

import java.util.TimerTask;

final class RepaintTask extends TimerTask
  {
    private LoadingCanvas canvas;

    public RepaintTask(LoadingCanvas canvas)
    {
      this.canvas = canvas;
    }

    public final void run()
    {
      canvas.repaint();
    }
  }
