import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Obligatory MIDlet sub class
 */
public class Browser extends MIDlet  {

    public boolean paused = false;
    public static f engine;

    public static Browser instance;
    public static boolean started = false;
    public static boolean flag = false;
    public static Display display;
    public Browser() {}

    public void Uchimadara() {

        instance = this;
        display = Display.getDisplay(this);
        if(paused)
        {
            paused = false;
            return;
        }

        if(started)
            return;

        started = true;

        //Bootup the Engine.
        f.o_4 = f.B_9();
        f.p_5 = f.o_4.a_8();
        f.q_4 = f.o_4.b_9();
        f.x = new f(0, 0, 0);

        Browser.engine = new f(f.B_9(), 0, 0, 0, 0, 0, 0);
        Browser.engine.ao();
       
    }

    public void destroyApp(boolean flag)
    {
        started = false;
    }

    public void pauseApp()
    {
        paused = true;
    }
    public void startApp()
    {
        if(paused) Uchimadara();
        else ui = new UchimadaraUI(this);
    }
    UchimadaraUI ui;
}
