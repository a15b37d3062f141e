/*
 * Stand-in for the browser engine f. The real f is a whole browser and is not
 * rebuilt here: this one boots as Browser asks, shows the servers it was handed
 * in UchimadaraUI.Burn on its screen, and opens no connection.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class f extends Canvas {

    static f o_4;
    static int p_5;
    static int q_4;
    static f x;

    f(int a, int b, int c) {}

    f(f screen, int a, int b, int c, int d, int e, int g) {}

    static f B_9() {
        return new f(0, 0, 0);
    }

    int a_8() {
        return getWidth();
    }

    int b_9() {
        return getHeight();
    }

    void ao() {
        Browser.display.setCurrent(this);
    }

    protected void paint(Graphics g) {
        int h = g.getFont().getHeight();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0);
        g.drawString("Socket: " + UchimadaraUI.Burn[0], 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawString("HTTP: " + UchimadaraUI.Burn[1], 0, h, Graphics.TOP | Graphics.LEFT);
    }
}
