/*
 * Redraws a SpecilaView on a background thread for as long as the view's running flag stays set.
 * Each pass locks the holder's canvas, draws while holding the holder's monitor, and posts the
 * canvas back. While the window is unfocused, each pass ends with a 200 ms sleep, which slows the
 * redraws.
 */
package unnamed;

import android.graphics.Canvas;

import com.lordetor.player.utils.SpecilaView;

public final class DrawThread extends Thread
{

    public DrawThread(SpecilaView view)
    {
        myView = view;
    }

    public final void run()
    {
        // The flag is read once per pass, so clearing it ends the thread only after the current
        // draw and sleep finish.
        while(myView.running)
        {
            Canvas canvas = null;
            try
            {
                canvas = SpecilaView.getSurfaceHolder(myView).lockCanvas();
                synchronized(SpecilaView.getSurfaceHolder(myView))
                {
                    myView.drawView(canvas);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }finally
                {
                    // The canvas is posted only when lockCanvas returned one, so a lock that threw
                    // leaves nothing to unlock.
                    if(canvas != null)
                    {
                        SpecilaView.getSurfaceHolder(myView).unlockCanvasAndPost(canvas);
                    }
                    if(myView.windowUnfocused)
                        try
                        {
                            Thread.sleep(200L);
                        }
                        catch(InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                }
        }
    }

    private SpecilaView myView;
}
