/*
 * Runs a pole vault game as a MIDlet on a Nokia full-screen canvas, with a menu, three attempts
 * per game, a local top-three table and optional online score submission and download. startApp
 * loads the saved table and the images, then a Timer fires FieldMover every 80 ms, and FieldMover
 * uses the shared state field to call the scroll method of the intro, game, submit or hall-of-fame
 * screen. Every screen is a nested class that reads and writes fields of the one PoleVault_N7650
 * instance, so flags such as state, fire, menufire, reinitialize and the attempt results act as a
 * single shared state machine. A game runs height selection, run, plant, then vault or foul, then
 * replay, three times over. It then shows Gameover and the Yes/No submit prompt, takes a name,
 * sorts and saves through SaveGame, and sends an HTTP submit when the player chose Yes.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps all game state in package fields so the nested screens can change it directly. The
 * constructor only builds the two canvases and gets the Display; everything else waits for
 * startApp.
 */
public class PoleVault_N7650 extends MIDlet {

    Display display;
    Intro intro;
    /**
     * Built once and reused for every game; PlayAgain and the reset block at the end of its paint
     * put its fields back rather than making a new canvas.
     */
    GameCanvas gameCanvas;
    Gameover gameover;
    /**
     * subPts and shwScr are created on demand, by Entername and by Intro's soft-key handler, just
     * before their states are entered.
     */
    SubmitPoints subPts;
    ShowScore shwScr;
    FieldMover mover = new FieldMover(this);
    Timer timer = new Timer();
    /**
     * Counts game-canvas paints since the game screen was entered, held at 2 by paint; it is set
     * back to 0 by the stop key, Gameover, Entername and state 10.
     */
    public int gamePaint;
    /**
     * Toggled by the right soft key on the game canvas; while true, paint draws only the PAUSED
     * band and every game key except that toggle is ignored.
     */
    public boolean checkPause;
    /**
     * Set by the Yes/No submit prompt (state 13): true for the left soft key, false for the right;
     * Entername reads it after saving to decide whether to open SubmitPoints.
     */
    public boolean yes;
    public Image imgintro, load, joy, tr, back, bg2, menu;
    /**
     * state picks the screen and what FieldMover drives: 0 loading, 1 splash, 2 menu, 3 to 7 info
     * screens, 8 exit, 10 game, 11 submit, 12 hall-of-fame download, 13 submit prompt, 15 game
     * over. fire is a one-shot flag set by key handlers and cleared by whatever consumes it. sound
     * 0 means music on and 1 off. w and h are the screen size read by GameCanvas.
     */
    int varS, state, cnt, j, selx, sely, selno, up, down, right, left, fire, sound = 0, w, h, intcnt, game;
    /**
     * no is the menu item 1 to 8 and page the How2play page, 0 or 1. gend is 1 once a game has
     * ended; the menu then offers Play Again and state 10 calls PlayAgain first.
     */
    int no, page, gend;
    public Image ar1, ar2, tnbar, height, spbar, p1, p2, p3, p4, p5, arrow, pole, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15;
    /**
     * Run state shared by GameCanvas and the drawing methods. xt is the chosen height in
     * centimetres and must equal ht1*100 + ht2*10 + ht3. dist is the marker on the run bar, power
     * the speed bar, tsn the tension bar and stotsn its value captured while FIRE is held. stnd is
     * the run phase: 1 ready, 2 running, 3 vault, 4 low vault, 5 ran past. storext1 to storext3
     * hold each attempt's cleared height, 0 for a foul, and gt is the frame counter whose
     * remainders pace animation.
     */
    int flaggrod, flaggcollide, stotsn, tsn, dist, level, htx, hty, f1, digit, b2x, t2, f4, power, storext3, ct, run, gmt, ht1, ht2, ht3, xt, reinitialize, bgx, bgx1, gt, stnd, speed, Press1, flaggrun, menufire, attempt, storext1, storext2, storext, flaggst1, flaggjump, Replay,
            t1, i, stob2x, f2, f3;
    /**
     * strt and stp are the replay and continue choices on the result screen, x5 is the replay
     * frame, and mt counts intro ticks since the last menu move.
     */
    int strt, stp, x5, intcont, mt, lef, righ;
    static final String DBNAME = "Test";
    /**
     * Shared scratch buffer for loadSound. It is declared before the Sound fields because field
     * initializers run in textual order, and its 200 bytes cap the size of any tune, since
     * loadSound does one read into it.
     */
    byte by[] = new byte[200];
    //***********************Music*******************************************************************************************************************
    Sound intros = loadSound(this, "/intro1.ott", by);
    Sound clear = loadSound(this, "/goodjump.ott", by);
    Sound over = loadSound(this, "/over.ott", by);
    Sound fail = loadSound(this, "/foul.ott", by);

    //*********************Highscore/HOF*************************************************************************************************************
    String store, temp1, name1;
    /**
     * Table names, index-aligned with scr. Slots 0 to 2 are the shown top three, and slot 3
     * receives each new result before Sorting.
     */
    String[] str = {"Ace", "Bolt", "Dash", "Jet"};
    /**
     * Heights in centimetres, kept in descending order by Sorting; restartGame overwrites these
     * defaults with the saved table.
     */
    int[] scr = {0, 0, 0, 0};
    /**
     * temp and xch are scratch for Sorting: a swap holder and the swap count of one pass.
     */
    public int temp, xch;
    /**
     * Created during field initialization, before the constructor. The Entername constructor also
     * assigns a new TextField to name, and each later Entername replaces it, so name always
     * belongs to the newest form.
     */
    public Entername enterName = new Entername(this);
    public TextField name;
    //****************************Constructor**********************************************************************************************************
    public PoleVault_N7650() {
        // Instantiating the Main intro Class
        intro = new Intro(this);
        // Instantiating the Main Game Canvas
        gameCanvas = new GameCanvas(this);
        // Images and the saved table come later in startApp, and intro is not shown until
        // startApp's last step, so no screen paints before they exist.
        display = Display.getDisplay(this);
    }


    /**
     * Draws running frame 0..3, and larger values wrap to 0. While flaggst1 is 1 the
     * athlete stands still, and power is forced to 0 so the speed bar empties.
     */
    public void running(Graphics g, int frame) {
        // Frame values above 3 are drawn as frame 0; paint wraps its own f1 counter separately.
        if (frame > 3)
            frame = 0;
        if (flaggst1 == 1) {
            power = 0;
            // Each branch draws a body image, then the pole as a line in the colour the caller
            // set, with end points fixed to match that frame's image.
            g.drawImage(p1, 6, 122, g.TOP | g.LEFT);
            g.drawLine(27, 131, 66, 94);
        } else if (frame == 0) {
            g.drawImage(p2, 13, 119, g.TOP | g.LEFT);
            g.drawLine(47, 119, 78, 91);    // p2 Image
        } else if (frame == 1) {
            g.drawImage(p3, 15, 121, g.TOP | g.LEFT);
            g.drawLine(39, 135, 83, 100);   // p3 Image /////////    Running
        } else if (frame == 2) {
            g.drawImage(p4, 13, 119, g.TOP | g.LEFT);
            g.drawLine(45, 123, 82, 94);    // p4 Image //
        } else if (frame == 3) {
            g.drawImage(p5, 15, 121, g.TOP | g.LEFT);
            g.drawLine(39, 132, 83, 97);   // p5 Image //
        }
    }

    /**
     * Draws vault frame 0 to 20, shifted sideways by t1, which paint fixed from dist at the moment
     * of planting, so the whole vault lines up with where the plant was made. Frame 7 also decides
     * clear or foul and plays the matching tune. Any other frame value draws nothing.
     */
    public void jumping(Graphics g, int frame) {                            ///// Jumping
        // DirectGraphics is needed only for the quarter-turned images of frames 11 and later; the
        // plain Graphics calls draw everything else.
        DirectGraphics dc = DirectUtils.getDirectGraphics(g);
        if (frame == 0) {
            g.drawImage(p6, 14 + t1, 118, g.TOP | g.LEFT);
            g.drawLine(47 + t1, 127, 122 + t1, 146);   // p6 Image // ......................... Jump0
        } else if (frame == 1) {
            g.drawImage(p7, 27 + t1, 112, g.TOP | g.LEFT);
            g.drawLine(57 + t1, 122, 123 + t1, 146);     // p7 Image // ......................... Jump1
        } else if (frame == 2) {
            g.drawImage(p8, 32 + t1, 108, g.TOP | g.LEFT);
            g.drawLine(55 + t1, 116, 123 + t1, 146);   // p8 Image // ......................... Jump2
        } else if (frame == 3) {
            g.drawImage(p9, 47 + t1, 108, g.TOP | g.LEFT);
            // p9 Image // ......................... Jump3
        } else if (frame == 4) {
            g.drawImage(p10, 75 + t1, 89, g.TOP | g.LEFT);
            // p10 Image // ......................... Jump4
        } else if (frame == 5) {
            g.drawImage(p11, 107 + t1, 29, g.TOP | g.LEFT);
            g.drawLine(121 + t1, 73, 126 + t1, 140);
            // p11 Image //
        } else if (frame == 6) {
            g.drawImage(p12, 115 + t1, 7, g.TOP | g.LEFT);
            g.drawLine(122 + t1, 60, 126 + t1, 140);       // p12 Image //   ......................... Jump6
        } else if (frame == 7) {                          // ......................... Jump7
            g.drawImage(p13, 124 + t1, 3, g.TOP | g.LEFT);
            // Frame 7 is the bar crossing. stotsn, the tension captured while FIRE was held, must
            // reach 10 + 10 * level, so level 1 needs 20 and level 5 needs 60; below that,
            // flaggrod marks a foul. Example: at level 3 (4.60 to 5.93 m), stotsn 36 fouls and 40
            // clears.
            g.drawLine(121 + t1, 59, 126 + t1, 140);
            ////////////Collision//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            if (stotsn < 20 && level == 1)
                flaggrod = 1;
            else if (stotsn < 30 && level == 2)
                flaggrod = 1;
            else if (stotsn < 40 && level == 3)
                flaggrod = 1;
            else if (stotsn < 50 && level == 4)
                flaggrod = 1;
            else if (stotsn < 60 && level == 5)
                flaggrod = 1;
            else {
                // A clear stores the chosen height xt as this attempt's result. Frame 7 is drawn
                // on more than one paint, and this check keeps a later paint from turning an
                // earlier foul into a stored height, even if stotsn has grown since.
                if (flaggrod != 1) {
                    if (attempt == 1) {
                        storext1 = xt;
                    } else if (attempt == 2) {
                        storext2 = xt;
                    } else if (attempt == 3) {
                        storext3 = xt;
                    }
                }
            }
            // A foul shows FOUL and the bar image at its first fallen position. The Replay check
            // keeps the replay from playing a tune again, and every tune is stopped before one
            // plays, so only one sounds at a time.
            if (flaggrod == 1) {
                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("FOUL", w / 2 - 5, h / 2, g.TOP | g.HCENTER);
                g.drawImage(height, b2x + 22, 26, g.TOP | g.LEFT);
                if (Replay != 1 && sound == 0) {
                    intros.stop();
                    clear.stop();
                    fail.stop();
                    over.stop();
                    fail.play(1);
                }
            } else {
                if (Replay != 1 && sound == 0) {
                    intros.stop();
                    clear.stop();
                    fail.stop();
                    over.stop();
                    clear.play(1);
                }
            }
        } else if (frame == 8) {
            g.drawImage(p14, 145 + t1, 3, g.TOP | g.LEFT);
            g.drawLine(111 + t1, 60, 126 + t1, 140);
            // p14 Image // ......................... Jump8
            if (flaggrod == 1) {
                // On a foul, frames 8 to 13 draw the bar image lower each time (44, 62, 90, 107,
                // 125, 143), so it is seen falling while the athlete comes down.
                g.drawImage(height, b2x + 22, 44, g.TOP | g.LEFT);
            }
        } else if (frame == 9) {                            //////////////    Jump Handstand
            g.drawImage(p15, 159 + t1, 40, g.TOP | g.LEFT);
            g.drawLine(91 + t1, 63, 124 + t1, 145);
            // p15 Image // ......................... Jump9
            if (flaggrod == 1) {
                g.drawImage(height, b2x + 22, 62, g.TOP | g.LEFT);
                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("FOUL", w / 2 - 5, h / 2, g.TOP | g.HCENTER);
            }
        } else if (frame == 10) {                       ////////////  Mid Handstand down fast
            g.drawImage(p15, 164 + t1, 72, g.TOP | g.LEFT);
            g.drawLine(44 + t1, 88, 118 + t1, 145);
            // p15 Image // ......................... Jump10   Mid Handstand down fast
            if (flaggrod == 1) {
                g.drawImage(height, b2x + 22, 90, g.TOP | g.LEFT);
                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.drawString("FOUL", w / 2 - 5, h / 2, g.TOP | g.HCENTER);
            }
        } else if (frame == 11) {                  ////////////  Mid Handstand down fast Towards the last
            // From frame 11 the landing pose reuses p15 turned a quarter through DirectGraphics.
            // Frames 12 to 20 keep it between y 119 and 123 while the sequence runs out its time.
            dc.drawImage(p15, 155 + t1, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(17 + t1, 138, 113 + t1, 151);
            // p15 Image // ......................... Jump11   Mid Handstand down fast
            if (flaggrod == 1) {
                g.drawImage(height, b2x + 22, 107, g.TOP | g.LEFT);
                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                g.drawString("FOUL", w / 2 - 5, h / 2, g.TOP | g.HCENTER);
            }
        } else if (frame == 12) {                  ////////////  Mid Handstand down fast Towards the last
            dc.drawImage(p15, 155 + t1, 121, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump12
            if (flaggrod == 1) {
                g.drawImage(height, b2x + 22, 125, g.TOP | g.LEFT);
            }
        } else if (frame == 13) {                  ////////////  Mid Handstand down fast Towards the last
            dc.drawImage(p15, 155 + t1, 119, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump13
            if (flaggrod == 1) {
                g.drawImage(height, b2x + 22, 143, g.TOP | g.LEFT);
            }
        } else if (frame == 14) {
            dc.drawImage(p15, 155 + t1, 121, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump14
        } else if (frame == 15) {
            dc.drawImage(p15, 155 + t1, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump15
        } else if (frame == 16) {
            dc.drawImage(p15, 155 + t1, 121, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump16
        } else if (frame == 17) {
            dc.drawImage(p15, 155 + t1, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump17
        } else if (frame == 18) {
            dc.drawImage(p15, 155 + t1, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump18
        } else if (frame == 19) {
            dc.drawImage(p15, 155 + t1, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump19
        } else if (frame == 20) {
            dc.drawImage(p15, 155 + t1, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t1, 165, 113 + t1, 166);
            // p15 Image // ......................... Jump20
        }
    }

    /////////////Foul/////////////////////
    public void Foul(Graphics g, int f3) {
        // Draws only the three plant frames, with no offset. It is used when the runner passes the
        // box (stnd 5), where paint holds f3 at 2 so the athlete freezes in the last one; other
        // values draw nothing.
        if (f3 == 0) {
            g.drawImage(p6, 14, 118, g.TOP | g.LEFT);
            g.drawLine(47, 127, 122, 146); // p6 Image // ......................... Jump0
        } else if (f3 == 1) {
            g.drawImage(p7, 27, 112, g.TOP | g.LEFT);
            g.drawLine(57, 122, 123, 146);
            // p7 Image // ......................... Jump1
        } else if (f3 == 2) {
            g.drawImage(p8, 32, 108, g.TOP | g.LEFT);
            g.drawLine(55, 116, 123, 146);
            // p8 Image // ......................... Jump2
        }
    }

    ///////////////////////////////////////////////////////
    public void Lower(Graphics g, int f4) {
        // Mirrors jumping with offset t2 instead of t1 and with no scoring or sound, for a plant
        // with too little power or made too early (stnd 4). From frame 6 on, the y values sit
        // about 20 to 24 pixels lower than jumping's, so the athlete never reaches the bar.
        DirectGraphics dc = DirectUtils.getDirectGraphics(g);
        if (f4 == 0) {
            g.drawImage(p6, 14 + t2, 118, g.TOP | g.LEFT);
            g.drawLine(47 + t2, 127, 122 + t2, 146);
            // p6 Image // ......................... Jump0
        } else if (f4 == 1) {
            g.drawImage(p7, 27 + t2, 112, g.TOP | g.LEFT);
            g.drawLine(57 + t2, 122, 123 + t2, 146);
            // p7 Image // ......................... Jump1
        } else if (f4 == 2) {
            g.drawImage(p8, 32 + t2, 108, g.TOP | g.LEFT);
            g.drawLine(55 + t2, 116, 123 + t2, 146);
            // p8 Image // ......................... Jump2
        } else if (f4 == 3) {
            g.drawImage(p9, 47 + t2, 108, g.TOP | g.LEFT);
            // p9 Image // ......................... Jump3
        } else if (f4 == 4) {
            g.drawImage(p10, 75 + t2, 89, g.TOP | g.LEFT);
            // p10 Image // ......................... Jump4
        } else if (f4 == 5) {
            g.drawImage(p11, 107 + t2, 29, g.TOP | g.LEFT);
            g.drawLine(121 + t2, 73, 126 + t2, 140);
            // p11 Image //
        } else if (f4 == 6) {
            g.drawImage(p12, 115 + t2, 27, g.TOP | g.LEFT);
            g.drawLine(122 + t2, 60, 126 + t2, 140);       // p12 Image //   ......................... Jump6
        } else if (f4 == 7) {                          // ......................... Jump7
            g.drawImage(p13, 124 + t2, 27, g.TOP | g.LEFT);
            g.drawLine(121 + t2, 59, 126 + t2, 140);
            // p13 Image // ......................... Jump7
        } else if (f4 == 8) {
            g.drawImage(p14, 145 + t2, 23, g.TOP | g.LEFT);
            g.drawLine(111 + t2, 60, 126 + t2, 140);
            // p14 Image // ......................... Jump8
        } else if (f4 == 9) {                            //////////////    Jump Handstand
            g.drawImage(p15, 159 + t2, 60, g.TOP | g.LEFT);
            g.drawLine(91 + t2, 63, 124 + t2, 145);
            // p15 Image // ......................... Jump9
        } else if (f4 == 10) {                       ////////////  Mid Handstand down fast
            g.drawImage(p15, 164 + t2, 92, g.TOP | g.LEFT);
            g.drawLine(44 + t2, 88, 118 + t2, 145);
            // p15 Image // ......................... Jump10   Mid Handstand down fast
        } else if (f4 == 11) {                  ////////////  Mid Handstand down fast Towards the last
            dc.drawImage(p15, 155 + t2, 143, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(17 + t2, 138, 113 + t2, 151);
            // p15 Image // ......................... Jump11   Mid Handstand down fast
        } else if (f4 == 12) {
            dc.drawImage(p15, 155 + t2, 143, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 13) {
            dc.drawImage(p15, 155 + t2, 143, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 14) {
            dc.drawImage(p15, 155 + t2, 143, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 15) {
            dc.drawImage(p15, 155 + t2, 143, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 16) {
            dc.drawImage(p15, 155 + t2, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 17) {
            dc.drawImage(p15, 155 + t2, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 18) {
            dc.drawImage(p15, 155 + t2, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 19) {
            dc.drawImage(p15, 155 + t2, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        } else if (f4 == 20) {
            dc.drawImage(p15, 155 + t2, 123, g.TOP | g.LEFT, DirectGraphics.ROTATE_270);
            g.drawLine(2 + t2, 165, 113 + t2, 166);
        }
    }

    /**
     * Puts the run back to a fresh game at 3.60 m before state 10 shows the canvas again. attempt
     * is set to 0 and reinitialize is left alone: after the third attempt paint leaves
     * reinitialize at 0, so the first paint of the new game runs the reset block, which raises
     * attempt to 1 and returns to height selection.
     */
    public void PlayAgain() {
        // For PlayAgain
        bgx = 0;
        // bgx1 is the second background copy, one image width (176) to the right of the first.
        bgx1 = 176;
        gt = 0;
        stnd = 1;
        speed = 2;
        Press1 = 0;
        flaggrun = 0;
        menufire = 0;
        attempt = 0;
        // ht1, ht2 and ht3 are the shown digits of xt and must stay in step with it: 3, 6, 0 and
        // 360 both mean 3.60 m.
        ht1 = 3;
        ht2 = 6;
        ht3 = 0;
        xt = 360;
        dist = 5;
        b2x = 180;
        flaggst1 = 0;
        flaggjump = 0;
        hty = 18;
        power = 0;
        run = 0;
        flaggrod = 0;
        ct = 0;
        f2 = 0;
        f4 = 0;
        tsn = 0;
        stotsn = 0;
        t1 = 0;
        varS = 0;
        storext = 0;
        storext1 = 0;
        storext2 = 0;
        storext3 = 0;
    }

    /**
     * Draws a grid of bars that thin by 2 pixels per call, from 10 wide down to 0, between a
     * screen's background and its text. After six calls varS stops at 12, where the width is
     * negative and fillRect draws nothing. Intro's FIRE handler resets varS to 0 to run it again.
     */
    public void an(Graphics g) {
        g.setColor(2003199);
        // 20 columns and 20 rows of 10-pixel cells cover 200 pixels in each direction.
        for (int i = 0; i < 20; i++) {
            g.fillRect(0 + (i * 10), 0, 10 - varS, h);
            g.fillRect(0, 0 + (i * 10), w, 10 - varS);
        }
        if (varS <= 10)
            varS += 2;
    }

    /**
     * Game over after the third attempt. The Gameover constructor sets state 15, which none of
     * FieldMover's cases match, so ticks go to intro.scroll1 and the timer never repaints
     * Gameover.
     */
    public void End() {
        //  Game over class
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    /**
     * Turns pairs of hex digits into bytes, high digit first; case doesn't matter because of
     * toUpperCase. Example: "7f" gives one byte 0x7F (127), and "A0" gives 0xA0, held as -96 in a
     * Java byte. With an odd length the last digit is skipped, since count is length / 2.
     */
    public static byte[] hexToBytes(String s) {
        s = s.toUpperCase();
        byte bytes[] = new byte[s.length() / 2];
        int locSByte = 0;
        int locDByte = 0;
        int count = s.length() / 2;
        while (count > 0) {
            // The first digit times 16 goes into the byte; the byte cast wraps 128 and up to
            // negative values, and the second digit's addition wraps the same way.
            if (s.charAt(locSByte) >= '0' && s.charAt(locSByte) <= '9')
                bytes[locDByte] = (byte) ((s.charAt(locSByte) - '0') * 16);
            else
                bytes[locDByte] = (byte) (((s.charAt(locSByte) - 'A') + 0xA) * 16);


            locSByte++;
            if (s.charAt(locSByte) >= '0' && s.charAt(locSByte) <= '9')
                bytes[locDByte] += s.charAt(locSByte) - '0';
            else
                bytes[locDByte] += (s.charAt(locSByte) - 'A') + 0xA;

            locSByte++;
            locDByte++;

            count--;
        }
        return bytes;

    }

    /**
     * A height in centimetres as metres with two decimals. Example: 405 gives "4.05".
     */
    static String metres(int cm) {
        // Only the hundredths part is zero-padded: 460 gives "4.60" and 7 gives "0.07".
        return (cm / 100) + "." + (cm % 100 < 10 ? "0" : "") + (cm % 100);
    }


    /**
     * Loads a tune resource with a single read into buffer, then sizes a new array to the bytes
     * actually read. If the resource is missing or empty, the exception is caught and null is
     * returned. A resource with no bytes makes read return -1, the array size becomes negative,
     * and that path also returns null.
     */
    public static Sound loadSound(MIDlet midlet, String filename, byte buffer[]) {

        try {
            InputStream in = new DataInputStream(midlet.getClass().getResourceAsStream(filename));
            // The copy is required because buffer is shared and the next load overwrites it.
            byte tune[] = new byte[in.read(buffer)];
            System.arraycopy(buffer, 0, tune, 0, tune.length);
            // The Sound wraps the copied bytes, and the second argument is its data type code; the
            // stream is closed only after the Sound is built.
            Sound loaded = new Sound(tune, 1);
            in.close();
            return loaded;
        } catch (Exception e) {
            // Errors are only printed, so every caller gets null for a tune that failed to load.
            e.printStackTrace();

        }
        return null;
    }


    /**
     * Bubble sort of scr in descending order that moves each name with its score and stops after a
     * pass with no swap. Example: {500, 0, 0, 420} becomes {500, 0, 420, 0} on the first pass and
     * {500, 420, 0, 0} on the second; the third pass makes no swap and returns. Equal scores are
     * never swapped, so the older entry stays ahead of a new tie.
     */
    public void Sorting() {

        for (int i = 0; i < scr.length; i++) {
            xch = 0;
            // Each pass carries the smallest remaining score to the end, so the last i slots are
            // already placed and are skipped.
            for (int j = 0; j < scr.length - i - 1; j++) {
                if (scr[j] < scr[j + 1]) {
                    temp = scr[j];
                    temp1 = str[j];
                    scr[j] = scr[j + 1];
                    str[j] = str[j + 1];
                    scr[j + 1] = temp;
                    str[j + 1] = temp1;
                    xch++;
                }
            }
            if (xch == 0)
                return;
        }
    }


    /**
     * Parses the table string that Entername saves, name@score/name*score~name^score(name)score,
     * into the four slots in order; each cut uses the first position of its delimiter. Example:
     * "Ace@450/Bolt*420~Dash^400(Jet)0" gives Ace 450, Bolt 420, Dash 400, Jet 0. On any
     * exception, including a null table, slots already filled keep their parsed values and the
     * rest keep their defaults.
     */
    void restartGame(String table) {
        try {
            str[0] = table.substring(0, table.indexOf('@'));
            scr[0] = Integer.parseInt(table.substring(table.indexOf('@') + 1, table.indexOf('/')));
            str[1] = table.substring(table.indexOf('/') + 1, table.indexOf('*'));
            scr[1] = Integer.parseInt(table.substring(table.indexOf('*') + 1, table.indexOf('~')));
            str[2] = table.substring(table.indexOf('~') + 1, table.indexOf('^'));
            scr[2] = Integer.parseInt(table.substring(table.indexOf('^') + 1, table.indexOf('(')));
            str[3] = table.substring(table.indexOf('(') + 1, table.indexOf(')'));
            // The last score runs to the end of the string, so nothing may follow it.
            scr[3] = Integer.parseInt(table.substring(table.indexOf(')') + 1, table.length()));

        } catch (Exception e) {
            System.out.println("Here is an exception in reading Game settings" + e);
        }
    }


    /**
     * The order matters: the score table and images are loaded before the timer starts and before
     * intro is shown, since every intro paint draws those images.
     */
    public void startApp() {
        // If the returned table can't be parsed, restartGame keeps the default names and zero
        // scores.
        store = SaveGame.getGameData();
        restartGame(store);
        try {
            // Loading all Images
            imgintro = Image.createImage("/intro.gif");
            load = Image.createImage("/loading.gif");
            joy = Image.createImage("/joystick.png");
            tr = Image.createImage("/tr.gif");
            back = Image.createImage("/bg.gif");
            bg2 = Image.createImage("/bg2.gif");
            menu = Image.createImage("/menu.gif");
            arrow = Image.createImage("/arrow.gif");
            ar1 = Image.createImage("/arrow1.gif");
            ar2 = Image.createImage("/arrow2.gif");
            pole = Image.createImage("/poleback.gif");
            height = Image.createImage("/pole.gif");
            p1 = Image.createImage("/p1.gif");
            p2 = Image.createImage("/p2.gif");
            p3 = Image.createImage("/p3.gif");
            p4 = Image.createImage("/p4.gif");
            p5 = Image.createImage("/p5.gif");
            p6 = Image.createImage("/p6.gif");
            p7 = Image.createImage("/p7.gif");
            p8 = Image.createImage("/p8.gif");
            p9 = Image.createImage("/p9.gif");
            p10 = Image.createImage("/p10.gif");
            p11 = Image.createImage("/p11.gif");
            p12 = Image.createImage("/p12.gif");
            p13 = Image.createImage("/p13.gif");
            p14 = Image.createImage("/p14.gif");
            p15 = Image.createImage("/p15.gif");
            spbar = Image.createImage("/speedbar.gif");
            tnbar = Image.createImage("/tensionbar.gif");
        } catch (Exception e) {
        }
        // state 0 starts the loading screen; no 1 puts the menu on its first item.
        state = 0;
        cnt = 0;
        fire = 0;
        sound = 0;

        no = 1;

        // The Timer's one thread calls run 80 ms after each previous run ends, starting at once. A
        // slow network call inside a scroll therefore delays every later tick of every screen.
        FieldMover mover = new FieldMover(this);
        new Timer().schedule(mover, 0, 80);

        // Showing intro makes it paint, and each tick's repaint then advances the loading bar.
        display.setCurrent(intro);


    }


    public void pauseApp() {
    }


    /**
     * Nothing is saved here; the table is saved only when Entername accepts a name.
     */
    public void destroyApp(boolean unconditional) {
    }


    /**
     * Routes each tick to one screen's scroll by state: 10 to the game, 11 to submit, 12 to the
     * hall-of-fame download, and every other state, including 15 for game over, to intro.scroll1.
     */
    static class FieldMover extends TimerTask {
        private final PoleVault_N7650 outer;

        FieldMover(PoleVault_N7650 outer) {
            this.outer = outer;
        }

        /**
         * Runs on the Timer's thread rather than the event thread, reading state fresh on each
         * tick.
         */
        public void run() {
            if (outer.state == 10)
                outer.gameCanvas.scroll();
            else if (outer.state == 11)
                outer.subPts.scroll();
            else if (outer.state == 12)
                outer.shwScr.scroll();
            else
                outer.intro.scroll1();
        }
    }

    /**
     * Results screen shown after the third attempt. Its paint also sets storext to the best
     * result, which the submit prompt and name entry read next.
     */
    public static class Gameover extends FullCanvas {
        private final PoleVault_N7650 outer;

        public Gameover(PoleVault_N7650 pv) {
            outer = pv;
            // state 15 keeps FieldMover off the game canvas. gend 1 and game 0 make the menu offer
            // Play Again, and make state 10 call PlayAgain.
            pv.state = 15;
            pv.gamePaint = 0;
            pv.gend = 1;
            pv.game = 0;
        }

        // First Screen of GameOver
        public void paint(Graphics g) {
            // paint can run more than once, and each run restarts the game-over tune when sound is
            // on (sound 0).
            if (outer.sound == 0) {
                outer.intros.stop();
                outer.clear.stop();
                outer.fail.stop();
                outer.over.stop();
                outer.over.play(1);
            }
            g.drawImage(outer.back, 0, -1, g.TOP | g.LEFT);
            g.drawImage(outer.pole, 156, -7, g.TOP | g.LEFT);
            g.drawImage(outer.height, 135, 18, g.TOP | g.LEFT);
            g.drawImage(outer.bg2, 111, -14, g.TOP | g.LEFT);

            g.setColor(0xff0000);
            g.fillRect(0, 0, outer.w, 37);
            g.setColor(0x0000);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            g.drawString("2004", outer.w / 2, 3, g.TOP | g.HCENTER);
            g.drawString("Pole Vault", outer.w / 2, 20, g.TOP | g.HCENTER);

            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

            // A stored 0 means that attempt had no clear and is shown as FOUL; a height shows as
            // metres with two decimals.
            if (outer.storext1 > 0)
                g.drawString("1st Attempt:  " + metres(outer.storext1) + " m", outer.w / 2, 60, g.TOP |
                        g.HCENTER);
            else
                g.drawString("1st Attempt:  FOUL", outer.w / 2, 60, g.TOP | g.HCENTER);

            if (outer.storext2 > 0)
                g.drawString("2nd Attempt:  " + metres(outer.storext2) + " m", outer.w / 2, 75,
                        g.TOP | g.HCENTER);
            else
                g.drawString("2nd Attempt:  FOUL", outer.w / 2, 75, g.TOP | g.HCENTER);

            if (outer.storext3 > 0)
                g.drawString("3rd Attempt:  " + metres(outer.storext3) + " m", outer.w / 2, 90, g.TOP |
                        g.HCENTER);
            else
                g.drawString("3rd Attempt:  FOUL", outer.w / 2, 90, g.TOP | g.HCENTER);

            // Best of the three; for example 410, 0 and 425 give 425, and a game of three fouls
            // gives 0.
            outer.storext = Math.max(Math.max(outer.storext1, outer.storext2), outer.storext3);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("Press FIRE", outer.w / 2, outer.h - 15, g.TOP | g.HCENTER);

        }

        /**
         * FIRE or the left soft key (raw code -6) moves to state 13 on the intro canvas, which
         * then paints the Yes/No submit prompt.
         */
        public void keyPressed(int keyCode) {
            int action = getGameAction(keyCode);   //// Move to intro

            switch (action) {
                case Canvas.FIRE:
                    outer.state = 13;
                    outer.display.setCurrent(outer.intro);
                    break;
                default:
                    if (keyCode == -6) {
                        outer.state = 13;
                        outer.display.setCurrent(outer.intro);
                    }
                    break;
            }

        }
    }

    /**
     * Form that downloads and lists the online top scores. Intro creates it on the left soft key
     * in state 6 with cnt 1 and switches to state 12, so FieldMover calls scroll each tick. The
     * download runs on the tenth tick, so the wait message can show first.
     */
    static class ShowScore extends Form implements CommandListener {
        private String[][] score;
        private String str;
        private Command cmBack;
        private Alert altErr;
        /**
         * Tick counter: 1 starts it, 10 fetches, and formatScore sets it to 0 to stop it.
         */
        int cnt;
        /**
         * TOP rows are requested and shown; the score array has one spare row, so a separator
         * after the tenth pair opens row 10 without an index error.
         */
        public static final int TOP = 10;
        public static final int ROW = 10;
        public static final int COL = 2;

        ShowScore(PoleVault_N7650 outer) {
            super("Hall of fame");
            this.outer = outer;
            cmBack = new Command("Back", Command.BACK, 1);
            altErr = new Alert("Connection Error");
            altErr.setString("Couldn't retrieve data from the server.");
            altErr.setType(AlertType.ERROR);
            // The alert stays 3000 ms before the next screen appears.
            altErr.setTimeout(1000*3);
            // Back is added only by formatScore, so the form has no command during the wait.
            this.setCommandListener(this);    		
		 
		 }
		 private final PoleVault_N7650 outer;
		 /**
		  * The cnt == 10 check comes before the increment, so the fetch happens on tick 10. After
		  * a success cnt is 0 and stays there; after a failure, state 2 stops these calls.
		  */
		 public void scroll()
		 {    if(cnt==10)
		        getScore();
                if(cnt==1)
  				append("Please wait while retrieving online scores...");
                if(cnt>0)
                       cnt=cnt+1;
			   }
		 /**
		  * Blocks the timer thread for the whole request, so no screen advances meanwhile. On any
		  * exception it shows the error alert, then the menu, and empties the form.
		  */
		 public void getScore() 
		 {		 try 
				 {			 
				   score=null;
				   score=new String[TOP+1][COL];
				   str = "";
				   // The base address comes from the Score-Server application property; the query
				   // names the game and series and asks for TOP rows.
				   HttpConnection c = (HttpConnection) Connector.open(outer.getAppProperty("Score-Server") + "/wapsite/ShowScore.asp?game=PoleVault_N7650&series=60&top=" + TOP);
				   InputStream in = c.openInputStream();
				   c.getType();
				   // With a known Content-Length, the body is read in full. Otherwise it
				   // is read byte by byte until end of stream. Each byte becomes one char, so only
				   // single-byte text comes through correctly.
				   int len = (int)c.getLength();
				   c.getResponseCode();
				   if (len > 0) 
				   {
					byte[] data = new byte[len];
					new DataInputStream(in).readFully(data);
					for (int i=0; i<data.length; i++) str += (char)data[i];				
				   }
				   else 
					{int ch;
					  while ((ch = in.read()) != -1)	
						{	str += (char)ch;
							}
					}	
					in.close();
					c.close();
					// The whole body is in str before parsing starts.
					formatScore();					
				} 
			 catch (Exception e2) 
				  {
				    outer.state=2;
				     // setCurrent with an alert and a next screen shows the alert, then intro when
				     // the alert times out.
				     outer.display.setCurrent(altErr, outer.intro);
					 while(this.size()>0)
						 this.delete(this.size()-1);
				    e2.printStackTrace();
					
			}

		}
	 /**
	  * Splits str on the two-character separator ~~ into name and score pairs, filling row i,
	  * column j. A separator after a name moves to the score column, and one after a score moves
	  * to the next row. Example: "Ace~~412~~Bolt~~398" gives rows {Ace, 412} and {Bolt, 398},
	  * listed as "1. Ace - 4.12" and "2. Bolt - 3.98", because scores are centimetres passed
	  * through metres.
	  */
	 private void formatScore() 
	 {
	 		 	try{
                    // Removes item 0, the wait message.
                    this.delete(0);
					int i = 0, j = 0;
					score[i][j] = "";
					for (int k=0; k<str.length(); k++) 
					{
						// A lone ~ as the last character makes charAt(k + 1) throw; the outer
						// catch then leaves the form with whatever items remain, and Back is still
						// added.
						if ((str.charAt(k) == '~') && (str.charAt(k+1) == '~')) 
						{
							if (j == COL-1) 
							{
								j = 0;
								i++;
								
							}
							else 
							{
								j++;
							}
							score[i][j] = "";
							// Skips the second ~ of the separator.
							k = k+1;
							  
						}
						else score[i][j] = score[i][j] + str.charAt(k);
					}
					
  					try {
							while (this.size() > 0) 
							{
                              this.delete(this.size()-1);
							}
					}
						 catch (Exception e1) 
						 {
						 }
					this.append("Top "+TOP+" scores\n");
					// Rows with no name, including rows never filled, are skipped. A score that
					// isn't a number throws and ends the listing at that row.
					for (int k=0; k<TOP; k++) 
					{
						if (score[k][0] != null && score[k][0].length() != 0)
						this.append(""+(k+1)+". "+score[k][0]+" - "+metres(Integer.parseInt(score[k][1]))+"\n");
					}
				   // cnt 0 stops scroll from counting on.
				   cnt=0;
  			}
  		   catch (Exception e2) {
                }
                // Outside the try, so Back appears even when parsing fails.
                this.addCommand(cmBack);
		 }
		 /**
		  * Back returns to the menu and empties the form. Intro drops this object when the menu
		  * reaches Hall of Fame again and makes a new one for each download.
		  */
		 public void commandAction(Command c, Displayable s) 
		 {	if(c==cmBack)
	 		{outer.state=2;
	 		 outer.display.setCurrent(outer.intro);
	 		 while(this.size()>0)
	 		 	this.delete(this.size()-1);
	 		 this.removeCommand(cmBack);
	 		 
			}
         }		 
	 }

    /**
     * Form that sends the player's best height to the score server. Entername creates it in state
     * 11, so FieldMover calls scroll. OK starts a counter, and the request runs when the counter
     * reaches 10; success returns to the menu and failure offers Try Again.
     */
    static class SubmitPoints extends Form implements CommandListener {
        private Command cmCancel, cmOK, cmTry;
        private TextField txtName;
        private String strName;
        /**
         * points is the height in centimetres. checkSub counts OK or Try presses since the last
         * reset, so only the first press starts a request.
         */
        private int points, checkSub;
        /**
         * 0 is idle; 1 starts the count toward the request.
         */
        public int cnt;
        private final PoleVault_N7650 outer;

        SubmitPoints(PoleVault_N7650 outer) {
            super("Submit Points");
            this.outer = outer;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmTry = new Command("Try Again", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            this.addCommand(cmCancel);
            this.setCommandListener(this);
        }

        /**
         * Increments before the check, so starting from 1 the request runs on the ninth tick,
         * about 0.7 s later, after the wait message has shown. cnt keeps counting past 10, so the
         * request runs once.
         */
        public void scroll() {
            if (cnt > 0)
                cnt = cnt + 1;
            if (cnt == 10)
                subPoints();
        }

        // Percent-encodes reserved ASCII characters so the name stays a single query value
        private static String encodeName(String s) {
            // Example: "a-b" becomes "a%2db", because '-' is 0x2D, written as two lowercase hex
            // digits. Any character below 128 needs exactly two digits, and characters from 128 up
            // pass through unchanged.
            StringBuffer sb = new StringBuffer();
            for (int k = 0; k < s.length(); k++) {
                char ch = s.charAt(k);
                if (ch < 128 && !((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_')) {
                    sb.append('%').append(Integer.toHexString(ch >> 4)).append(Integer.toHexString(ch & 0xF));
                } else {
                    sb.append(ch);
                }
            }
            return sb.toString();
        }

        public void subPoints() {
            try {
                // Spaces become '_' before encoding, and encodeName leaves '_' as it is, so the
                // name never carries a space.
                HttpConnection c = (HttpConnection) Connector.open(outer.getAppProperty("Score-Server") + "/wapsite/SubmitScore.asp?game=PoleVault_N7650&name="
                        + encodeName(strName.replace(' ', '_')) + "&score=" + points + "&series=60");
                // Asking for the response code sends the request, and throws when the connection
                // fails. The body is never read.
                c.getResponseCode();
                c.close();
                // Success clears the form and both commands and goes back to the menu; state 2
                // stops FieldMover from calling scroll.
                while (this.size() > 0)
                    this.delete(this.size() - 1);
                this.removeCommand(cmOK);
                this.removeCommand(cmTry);
                outer.state = 2;
                outer.display.setCurrent(outer.intro);
            } catch (Exception e) {
                // Failure swaps OK for Try Again and resets checkSub so the next press counts; the
                // form then holds only the failure line.
                e.printStackTrace();
                this.removeCommand(cmOK);
                this.addCommand(cmTry);
                while (this.size() >= 1) {
                    this.delete(this.size() - 1);
                }
                checkSub = 0;
                this.append("Connection Failed\n");
            }
        }

        /**
         * Cancel works at any time, including while the counter runs; cnt isn't reset, but state 2
         * stops the ticks, so the request never fires.
         */
        public void commandAction(Command c, Displayable s) {
            if (c == cmCancel) {
                while (this.size() > 0)
                    this.delete(this.size() - 1);
                this.removeCommand(cmOK);
                this.removeCommand(cmTry);
                outer.state = 2;
                outer.display.setCurrent(outer.intro);
                checkSub = 0;
            } else if (c == cmOK) {
                // A second OK before the request runs raises checkSub to 2 and does nothing.
                checkSub = checkSub + 1;
                if (checkSub == 1) {
                    cnt = 1;
                    this.append("Submiting your score please wait...");
                }
            } else if (c == cmTry) {
                checkSub = checkSub + 1;
                if (checkSub == 1) {
                    cnt = 1;
                    // Keeps item 0, which after a failure is the Connection Failed line, and adds
                    // the wait message under it.
                    while (this.size() > 1)
                        this.delete(this.size() - 1);
                    this.append("Submiting your score please wait...");
                    return;
                }
            }
        }

        /**
         * Must be called after construction: it shows the name and height and adds OK, which the
         * constructor doesn't. Example: 425 is shown as Score 4.25.
         */
        public void setData(int aPoints, String playerName) {
            points = aPoints;
            cnt = 0;
            checkSub = 0;
            strName = playerName;
            this.append("Name " +playerName + "\nScore "+metres(points)+"\n");
            this.addCommand(cmOK);
        }

        public int getData() {
            return points;
        }
    }


    /**
     * Name entry for a new result. OK with a non-empty name writes the best height and the name
     * into slot 3, sorts, saves the table string that restartGame parses, then opens SubmitPoints
     * if the player chose Yes or returns to the menu. Cancel returns without saving.
     */
    static class Entername extends Form implements CommandListener {

        private Command cmOK, cmCancel;
        private final PoleVault_N7650 outer;

        Entername(PoleVault_N7650 pv) {
            super("Enter Your Name");
            outer = pv;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            // Each form gets a fresh seven-character field stored in name, so commandAction reads
            // the field of this form.
            pv.name = new TextField("Your name:", "", 7, TextField.ANY);
            this.addCommand(cmOK);
            this.addCommand(cmCancel);
            this.append(pv.name);
            this.setCommandListener(this);
        }

        public void commandAction(Command c, Displayable s) {
            if (c == cmOK) {
                // An empty name is ignored and the form stays on screen.
                if (outer.name.getString().length() == 0)
                    return;
                outer.name1 = outer.name.getString();
                // Slot 3 is the scratch slot: a result lower than all three shown stays there
                // after sorting, so Top Score doesn't display it.
                outer.scr[3] = outer.storext;
                outer.str[3] = outer.name1;
                outer.Sorting();
                // Same delimiters and order that restartGame reads back; for example Ace 450, Bolt
                // 420, Dash 400 and Jet 0 become "Ace@450/Bolt*420~Dash^400(Jet)0".
                outer.store = outer.str[0] + "@" + outer.scr[0] + "/" + outer.str[1] + "*" + outer.scr[1] + "~" + outer.str[2] + "^" + outer.scr[2] + "(" + outer.str[3] + ")" + outer.scr[3];
                SaveGame.saveGame(outer.store);
                outer.gamePaint = 0;
                outer.gend = 1;
                outer.fire = 0;
                // setData fills the new form and adds OK before it is shown; state 11 makes
                // FieldMover drive its scroll.
                if (outer.yes) {
                    outer.state = 11;
                    outer.subPts = new SubmitPoints(outer);
                    outer.subPts.setData(outer.storext, outer.name1);
                    outer.display.setCurrent(outer.subPts);
                } else {
                    outer.state = 2;
                    outer.display.setCurrent(outer.intro);
                }
            } else if (c == cmCancel) {
                outer.state = 2;
                outer.fire = 0;
                outer.display.setCurrent(outer.intro);
            }
        }
    }

    /**
     * The play screen. Each FieldMover tick in state 10 repaints it, and paint both draws and
     * advances the run, so every game rule is applied once per frame in paint while the key
     * handlers only set flags and counters.
     */
    public static class GameCanvas extends FullCanvas {
        private final PoleVault_N7650 outer;

        public GameCanvas(PoleVault_N7650 outer) {
            this.outer = outer;
            // w and h come from this canvas and serve every screen as the screen size.
            outer.w = getWidth();
            outer.h = getHeight();
            // Initialisation starts from here..
            outer.reinitialize = 1;
            outer.bgx = 0;
            outer.bgx1 = 176;
            outer.stnd = 1;
            outer.speed = 2;
            outer.Press1 = 0;
            outer.flaggrun = 0;
            outer.menufire = 0;
            outer.attempt = 1;
            outer.ht1 = 3;
            outer.ht2 = 6;
            outer.ht3 = 0;
            outer.xt = 360;
            outer.dist = 5;
            outer.b2x = 180;
            outer.flaggst1 = 0;
            outer.flaggjump = 0;
            outer.hty = 18;
            outer.f2 = 0;
            outer.storext1 = 0;
            outer.storext2 = 0;
            outer.storext3 = 0;

        }

        /**
         * A frame has two modes. With reinitialize 1 it draws height selection until FIRE sets
         * menufire, then runs the vault phase chosen by stnd. When a phase sets reinitialize to 0,
         * the block at the end resets the run and starts the next attempt, or calls End after the
         * third.
         */
        public void paint(Graphics g) {

            if (!outer.checkPause) {
                // game 1 and gend 0 make the menu show Continue2play if the player leaves
                // mid-game.
                outer.game = 1;
                outer.gend = 0;

                DirectGraphics dc = DirectUtils.getDirectGraphics(g);
                // gt is the frame counter, 0 to 100, and it also runs during height selection; its
                // remainders (gt % 2, 3, 4, 5, 25) pace animation, decay and the ready pause.
                outer.gt = outer.gt + 1;
                if (outer.gt > 100)
                    outer.gt = 0;

                if (outer.reinitialize == 1) {
//****************************************************************************************************************************
                    if (outer.menufire != 1) {
                        g.fillRect(0, 0, outer.w, outer.h);
                        g.drawImage(outer.menu, 0, 0, g.TOP | g.LEFT);
                        g.setColor(0xffffff);
                        g.fillRect(36, 53, 3, 155);
                        g.fillRect(140, 53, 3, 155);
                        g.setColor(0xff0000);
                        // The red line rises with the chosen height, one pixel per 10 cm: 3.60 m
                        // draws at y 90 and 6.10 m at y 65.
                        g.fillRect(25, (90 + (360 - outer.xt) / 10), 130, 4);   /// Red Line
                        int ht = 35;

                        // Each of the three digits gets the tr image above it turned 180 degrees
                        // and one below it upright; ht moves the whole block down 35 pixels.
                        dc.drawImage(outer.tr, 75, 89 + ht, g.TOP | g.LEFT, DirectGraphics.ROTATE_180);
                        g.drawImage(outer.tr, 75, 123 + ht, g.TOP | g.LEFT);
                        dc.drawImage(outer.tr, 85, 89 + ht, g.TOP | g.LEFT, DirectGraphics.ROTATE_180);
                        g.drawImage(outer.tr, 85, 123 + ht, g.TOP | g.LEFT);

                        dc.drawImage(outer.tr, 92, 89 + ht, g.TOP | g.LEFT, DirectGraphics.ROTATE_180);
                        g.drawImage(outer.tr, 92, 123 + ht, g.TOP | g.LEFT);

                        g.setColor(0xff0000);

                        // digit is the one that UP and DOWN change: 0 is metres, 1 is tenths, 2 is
                        // hundredths.
                        if (outer.digit == 0) {
                            g.fillRect(76, 100 + ht, 6, 12);
                        } else if (outer.digit == 1) {
                            g.fillRect(87, 100 + ht, 6, 12);
                        } else if (outer.digit == 2) {
                            g.fillRect(94, 100 + ht, 6, 12);
                        }

                        g.setColor(255, 255, 255);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        // Built from the digit fields, not xt, so what is shown depends on the two
                        // agreeing.
                        String ReqString = "" + (outer.ht1) + "." + (outer.ht2) + (outer.ht3);
                        g.drawString(ReqString, outer.w / 2, ht + 100, g.TOP | g.HCENTER);// Selected height
                        g.drawString("Select the Vault Height", outer.w / 2, 15, g.TOP | g.HCENTER);
                        g.drawString("Attempt No: " + outer.attempt, outer.w / 2, 30, g.TOP | g.HCENTER);
                        g.drawString("Press FIRE", outer.w / 2, outer.h - 12, g.TOP | g.HCENTER);
                    }
                    ////////////////////////////////////////////End Menu/////////////////////////////////////////////////////////////////////////////
                    else {
//*****************************************************************************************************************************
                        {
                            // Height bands: 3.60 to 4.09 m is level 1, 4.10 to 4.59 level 2, 4.60
                            // to 5.93 level 3, exactly 5.94 level 4, and 5.95 to 6.10 level 5. A
                            // higher level draws the bar a pixel higher (hty 21 down to 17),
                            // speeds power decay and raises the tension jumping requires.
                            if ((outer.xt >= 360) && (outer.xt < 410)) {
                                outer.level = 1;
                                outer.hty = 21;
                            } else if ((outer.xt >= 410) && (outer.xt < 460)) {
                                outer.level = 2;
                                outer.hty = 20;
                            } else if ((outer.xt >= 460) && (outer.xt < 594)) {
                                outer.level = 3;
                                outer.hty = 19;
                            } else if ((outer.xt >= 594) && (outer.xt < 595)) {
                                outer.level = 4;
                                outer.hty = 18;
                            } else if ((outer.xt >= 595) && (outer.xt <= 610)) {
                                outer.level = 5;
                                outer.hty = 17;
                            }

                            // The background moves by speed - 2 pixels each running frame: speed
                            // -14 moves it 16 pixels left, and speed 2, set while standing, leaves
                            // it still. Two copies 176 pixels apart wrap at -176, so no gap shows.
                            if (outer.stnd == 2 && outer.flaggst1 != 1) {
                                outer.bgx = outer.bgx - 2 + outer.speed;

                                if (outer.bgx <= -176)
                                    outer.bgx = 0;
                                outer.bgx1 = outer.bgx + 176;
                            }
                            g.drawImage(outer.back, outer.bgx, 0, g.TOP | g.LEFT);
                            g.drawImage(outer.back, outer.bgx1, 0, g.TOP | g.LEFT);
//************************* Pole Vault Box ********************************************************************************

                            if (outer.dist > 80) {
                                // Once the marker passes 80, the box and bar come in from the
                                // right and drift left. The bar is left out after a foul because
                                // jumping draws the falling one.
                                outer.b2x = outer.b2x - 1;
                                g.drawImage(outer.pole, outer.b2x + 44, -7, g.TOP | g.LEFT);
                                if (outer.flaggrod != 1)
                                    g.drawImage(outer.height, outer.b2x + 22, outer.hty, g.TOP | g.LEFT);
                            }
//************************ Tension Bar ****************************************************************************************
                            if (outer.flaggjump == 1) {
                                g.setColor(255, 255, 0);
                                g.fillRect(11, 21, 70, 16);

                                // After planting, tsn rises 4 per frame and is held at 68, and the
                                // green zone shows while tsn is above 50 and below 70. stnd 3
                                // copies tsn into stotsn while FIRE is held, and jumping compares
                                // that copy with the level's need.
                                outer.tsn = outer.tsn + 4;
                                if (outer.tsn > 50 && outer.tsn < 70) {
                                    g.setColor(0x00ff00);
                                    g.fillRect(61, 21, 20, 16);
                                }

                                g.setColor(0, 0, 0);
                                g.drawLine(12 + outer.tsn, 21, 12 + outer.tsn, 37);
                                g.drawLine(11 + outer.tsn, 21, 11 + outer.tsn, 37);

                                if (outer.tsn >= 68) {
                                    outer.tsn = 68;
                                }
                                g.drawImage(outer.tnbar, 10, 20, g.TOP | g.LEFT);
                            }
//************************ Speed Bar ****************************************************************************************
                            else {
                                // Before planting, the bar shows power out of 70, with the part
                                // past 55 drawn red from x 66; 55 is also the least power that
                                // allows a full vault.
                                g.setColor(0, 0, 0);
                                g.fillRect(11, 21, 70, 16);
                                g.setColor(255, 255, 0);
                                g.fillRect(11, 21, outer.power, 16);
                                if (outer.power > 55) {
                                    g.setColor(0xff0000);
                                    g.fillRect(66, 21, outer.power - 55, 16);
                                }
                                // After the bar is drawn, power decays every 5th frame (every 4th
                                // above 40 at levels 4 and 5) by 2 to 12 depending on level and
                                // band. The band under 40 decays only once running. Example: level
                                // 2 at power 50 loses 4 and drops to 46. Power of 66 or more is
                                // set to 70, the full bar.
                                g.drawImage(outer.spbar, 10, 20, g.TOP | g.LEFT);

                            }
//******Power decay **************************************************************************************************************************

                            if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 1)
                                outer.power = outer.power - 2;
                            else if (outer.gt % 5 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 1)
                                outer.power = outer.power - 3;
                            else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 2)
                                outer.power = outer.power - 3;
                            else if (outer.gt % 5 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 2)
                                outer.power = outer.power - 4;
                            else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 3)
                                outer.power = outer.power - 5;
                            else if (outer.gt % 5 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 3)
                                outer.power = outer.power - 5;
                            else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 4)
                                outer.power = outer.power - 6;
                            else if (outer.gt % 4 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 4)
                                outer.power = outer.power - 7;
                            else if (outer.stnd > 1 && outer.gt % 5 == 0 && outer.power > 1 && outer.power < 40 && outer.level == 5)
                                outer.power = outer.power - 11;
                            else if (outer.gt % 4 == 0 && outer.power > 40 && outer.power < 66 && outer.level == 5)
                                outer.power = outer.power - 12;
                            else if (outer.power >= 66)
                                outer.power = 70;
//**********************stand variable **********************************************************************************************************
                            if (outer.stnd == 1) {
                                // Ready phase: the athlete stands with the pole until gt next hits
                                // a multiple of 25, at most 25 frames or 2 s at 80 ms, and then
                                // running can start.
                                g.drawImage(outer.p1, 6, 122, g.TOP | g.LEFT);
                                g.setColor(14995918);
                                g.drawLine(27, 131, 66, 94);
                                if (outer.gt % 25 == 0)
                                    outer.stnd = 2;
                                g.setColor(255, 0, 0);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                                g.drawString("Ready!!", outer.w / 2, 98, g.TOP | g.HCENTER);
                                g.drawString("Attempt " + outer.attempt, outer.w / 2, 30, g.TOP | g.HCENTER);
                                String ReqString2 = "" + (outer.ht1) + "." + (outer.ht2) + (outer.ht3) + " m";     //Req Height
                                g.drawString(ReqString2, outer.w / 2, 45, g.TOP | g.HCENTER);

                            } else if (outer.stnd == 2) {
                                // Run bar along the bottom, with the green plant window at x 95 to
                                // 115 and the marker image drawn at dist.
                                g.setColor(0xffff00);
                                g.fillRect(5, outer.h - 10, outer.w - 40, 5);
                                g.setColor(0x00ff00);
                                g.fillRect(95, outer.h - 10, 20, 5);
                                g.setColor(0);
                                g.drawRect(5, outer.h - 10, outer.w - 40, 5);
                                g.drawImage(outer.arrow, outer.dist, outer.h - 18, g.TOP | g.LEFT);

                                // Plant outcomes, decided once FIRE has set flaggjump. A marker at
                                // 90 to 104 with power 55 or more gives a full vault (stnd 3). The
                                // same window with less power, or 81 to 89, gives a low vault
                                // (stnd 4). Passing 105 ends in a run-through foul (stnd 5),
                                // whether or not FIRE was pressed.
                                if (outer.dist >= 90 && outer.dist < 105 && outer.power >= 55) {
                                    g.setColor(0xff0000);
                                    g.fillRect(95, outer.h - 10, 20, 5);
                                    if (outer.flaggjump == 1) {
                                        outer.stnd = 3;
                                        System.out.println("dist" + outer.dist);
                                        System.out.println("t1" + outer.t1);
                                    }
                                } else if (outer.dist >= 90 && outer.dist < 105 && outer.power < 55) {
                                    g.setColor(0xff0000);
                                    g.fillRect(95, outer.h - 10, 20, 5);
                                    g.setColor(6881564);
                                    if (outer.flaggjump == 1)
                                        outer.stnd = 4;

                                } else if (outer.dist > 80 && outer.dist < 90) {
                                    g.setColor(6881564);
                                    if (outer.flaggjump == 1)
                                        outer.stnd = 4;

                                } else if (outer.dist > 105) {
                                    g.setColor(6881564);
                                    outer.stnd = 5;
                                }
                                // The marker moves one step per frame while run is above 0 and no
                                // plant has happened, and t1 follows it so the vault drawing lines
                                // up with the plant point. Values: 90 to 93 give 10, 94 to 97 give
                                // 0, 98 and 99 give -9, 100 to 102 give -20, 103 gives -26, 104
                                // and 105 give -31.
                                if (outer.run > 0 && outer.dist < 150 && outer.flaggjump == 0) {
                                    outer.dist++;
                                    if (outer.dist >= 90 && outer.dist <= 93) {
                                        outer.t1 = 10;
                                    } else if (outer.dist > 93 && outer.dist <= 97) {
                                        outer.t1 = 0;
                                    } else if (outer.dist > 97 && outer.dist <= 99) {
                                        outer.t1 = -9;
                                    } else if (outer.dist >= 100 && outer.dist < 103) {
                                        outer.t1 = -20;
                                    } else if (outer.dist == 103) {
                                        outer.t1 = -26;
                                    } else if (outer.dist > 103 && outer.dist <= 105) {
                                        outer.t1 = -31;
                                    }
                                }
//***********************RUnning****************************************************************************************************************
                                if (outer.f1 > 3) {
                                    outer.f1 = 0;
                                    outer.flaggst1 = 0;
                                }
                                if (outer.run > 0)
                                    outer.flaggst1 = 0;
                                // run, the tap count, sets the pace. 8 to 10 taps give speed -14
                                // and a new frame every 2nd gt, 6 and 7 give -8 and every 3rd, 3
                                // to 5 give -4 and every 4th, 1 and 2 give -1 and every 5th, and 0
                                // stands with speed 2. Every 15th frame run drops by 2, so the
                                // player must keep tapping. The speed != 2 check holds the frame
                                // still on the first frame after standing.
                                if (outer.flaggjump != 1 || outer.dist > 105) {
                                    // Taps beyond 10 are dropped here, although keyPressed counts
                                    // up to 20.
                                    if (outer.run > 10)
                                        outer.run = 10;
                                    if (outer.run < 11 && outer.run > 7) {
                                        if (outer.gt % 2 == 0 && outer.speed != 2)
                                            outer.f1++;
                                        outer.speed = -14;
                                    } else if (outer.run < 8 && outer.run > 5) {
                                        if (outer.gt % 3 == 0 && outer.speed != 2)
                                            outer.f1++;
                                        outer.speed = -8;
                                    } else if (outer.run < 6 && outer.run > 2) {
                                        if (outer.gt % 4 == 0 && outer.speed != 2)
                                            outer.f1++;
                                        outer.speed = -4;
                                    } else if (outer.run < 3 && outer.run > 0) {
                                        if (outer.gt % 5 == 0 && outer.speed != 2)
                                            outer.f1++;
                                        outer.speed = -1;
                                    } else if (outer.run <= 0) {
                                        outer.speed = 2;
                                        outer.flaggst1 = 1;
                                    }

                                    if (outer.gt % 15 == 0 && outer.run > 0)
                                        outer.run = outer.run - 2;
                                }

                                g.setColor(14995918);
                                // running draws the frame and the pole in the colour set just
                                // above.
                                outer.running(g, outer.f1);     //////////////// Running
                            }
//******************** STnd3 *****************************************************************************************************************
                            else if (outer.stnd == 3) {

                                // Full vault: speed 2 stops the background, and b2x is pinned to
                                // where the box was when FIRE planted the pole.
                                outer.speed = 2;
                                outer.b2x = outer.stob2x;
                                // While FIRE is held again, stotsn follows tsn; releasing FIRE
                                // freezes it, and jumping frame 7 judges that value.
                                if (outer.flaggcollide == 1) {
                                    outer.stotsn = outer.tsn;
                                    System.out.println("tsn  " + outer.tsn);
                                }

                                g.setColor(14995918);
                                outer.jumping(g, outer.f2);
                                // A new vault frame every 3rd gt; after frame 20, Replay 1 hands
                                // the frame over to the result screen.
                                if (outer.gt % 3 == 0)
                                    outer.f2++;
                                if (outer.f2 > 20)
                                    outer.Replay = 1;
                            }
//***********************Stnd4 ******************************************************************************************************************
                            else if (outer.stnd == 4) {
                                // Low vault: power is zeroed and Lower plays the shortened arc.
                                // FOUL flashes on even frames from frame 5, and after frame 20 the
                                // attempt ends with no result stored, which Gameover shows as
                                // FOUL.
                                outer.power = 0;

                                g.setColor(14995918);
                                outer.Lower(g, outer.f4);
                                if (outer.gt % 3 == 0)
                                    outer.f4++;
                                if (outer.gt % 2 == 0) {
                                    if (outer.f4 > 4) {
                                        g.setColor(0xff0000);
                                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                                        g.drawString("FOUL", outer.w / 2 - 5, outer.h / 2, g.TOP | g.HCENTER);
                                    }
                                }
                                if (outer.f4 <= 4) {
                                    if (outer.sound == 0) {
                                        outer.intros.stop();
                                        outer.clear.stop();
                                        outer.fail.stop();
                                        outer.over.stop();
                                        outer.fail.play(1);
                                    }
                                }

                                if (outer.f4 > 20)
                                    outer.reinitialize = 0;
                            }
//************************************stnd5 ************************************
                            else if (outer.stnd == 5) {
                                // Ran past the box: the athlete freezes in plant frame 2 and FOUL
                                // flashes on even frames. The tune plays while ct is 6 or less,
                                // and the attempt ends on the 16th frame after the freeze, when ct
                                // passes 15.
                                outer.power = 0;

                                g.setColor(14995918);
                                outer.Foul(g, outer.f3);
                                if (outer.gt % 3 == 0)
                                    outer.f3++;
                                if (outer.f3 > 2) {
                                    outer.f3 = 2;

                                    if (outer.gt % 2 == 0) {
                                        g.setColor(0xff0000);
                                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                                        g.drawString("FOUL", outer.w / 2 - 5, outer.h / 2, g.TOP | g.HCENTER);
                                    }
                                    if (outer.ct <= 6) {
                                        if (outer.sound == 0) {
                                            outer.intros.stop();
                                            outer.clear.stop();
                                            outer.fail.stop();
                                            outer.over.stop();
                                            outer.fail.play(1);
                                        }
                                    }
                                    outer.ct++;
                                    if (outer.ct > 15)
                                        outer.reinitialize = 0;

                                }
                            }

//***************************************************** Pole Vault******************************************************************************
//Pole Vault Box
                            if (outer.dist > 80) {
                                // Near the box this is the last speed set before the next frame's
                                // scroll, so the background moves a fixed 6 pixels per frame
                                // (speed -4) whatever the tap rate.
                                if (outer.flaggjump != 1 || outer.dist < 105)
                                    outer.speed = -4;
                                // With the step earlier in the frame, the box moves 4 pixels per
                                // frame until it is held 60 pixels past the standing image's
                                // width.
                                outer.b2x -= 3;
                                // bg2 and the mat are drawn after the athlete, so the athlete
                                // passes behind them.
                                g.drawImage(outer.bg2, outer.b2x, -14, g.TOP | g.LEFT);

                                g.setColor(6234417);
                                g.fillRect(outer.b2x + 65, 151, 60, 27);
                                g.setColor(11221592);
                                g.fillRect(outer.b2x + 65, 143, 60, 9);
                                g.setColor(0);
                                g.fillRect(outer.b2x + 65, 178, 60, 1);
                                g.fillRect(outer.b2x + 65, 143, 60, 1);
                                if (outer.b2x < outer.p1.getWidth() + 60)
                                    outer.b2x = outer.p1.getWidth() + 60;
                            }
                            // Result screen after a full vault: a clear blinks its height every
                            // 3rd frame. 0 or LEFT sets strt for a replay; FIRE or RIGHT sets stp
                            // to go on.
                            if (outer.Replay == 1) {
                                g.setColor(0, 0, 0);
                                g.fillRect(0, 0, outer.w, outer.h);
                                g.drawImage(outer.back, 0, -1, g.TOP | g.LEFT);
                                g.setColor(0xffffff);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                                // A foul shows neither line; a clear shows the height only if this
                                // attempt stored one.
                                if (outer.flaggrod != 1) {
                                    if (outer.gt % 3 == 0) {
                                        if (outer.attempt == 1) {
                                            if (outer.storext1 > 0)
                                                g.drawString(metres(outer.storext1) + " m" + " Cleared ", outer.w / 2, 43,
                                                        g.TOP |
                                                                g.HCENTER);
                                            g.drawString("Successfully!", outer.w / 2, 61, g.TOP | g.HCENTER);
                                        } else if (outer.attempt == 2) {
                                            if (outer.storext2 > 0)
                                                g.drawString(metres(outer.storext2) + " m" + " Cleared ", outer.w / 2, 43,
                                                        g.TOP |
                                                                g.HCENTER);

                                            g.drawString("Successfully!", outer.w / 2, 61, g.TOP | g.HCENTER);
                                        } else if (outer.attempt == 3) {
                                            if (outer.storext3 > 0)
                                                g.drawString(metres(outer.storext3) + " m" + " Cleared ", outer.w / 2, 43,
                                                        g.TOP |
                                                                g.HCENTER);

                                            g.drawString("Successfully!", outer.w / 2, 61, g.TOP | g.HCENTER);
                                        }
                                    }
                                }

                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                                g.drawString("Press 0 -- Replay", outer.w / 2, 150, g.TOP | g.HCENTER);
                                g.drawString("Press FIRE -- Continue", outer.w / 2, 165, g.TOP | g.HCENTER);

                                // Replay redraws the vault with x5 as the frame, one step per 5th
                                // gt, so it runs slower than live. The Replay flag keeps jumping
                                // from playing tunes, and frame 7 reaches the same verdict from
                                // the unchanged stotsn. After frame 20 the attempt ends.
                                if (outer.strt == 1) {
                                    g.setColor(0, 0, 0);
                                    g.fillRect(0, 0, outer.w, outer.h);
                                    g.drawImage(outer.back, 0, -1, g.TOP | g.LEFT);
                                    g.setColor(0xffffff);
                                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                                    if (outer.attempt == 1) {
                                        g.drawString("Current Vault:", 5, 50, g.TOP | g.LEFT);
                                        if (outer.storext1 > 0)
                                            g.drawString("   " + metres(outer.storext1) + " m", 5, 64,
                                                    g.TOP |
                                                            g.LEFT);
                                        else
                                            g.drawString("   FOUL", 5, 64, g.TOP | g.LEFT);
                                    }
                                    if (outer.attempt == 2) {
                                        g.drawString("Current Vault:", 5, 50, g.TOP | g.LEFT);
                                        if (outer.storext2 > 0)
                                            g.drawString("   " + metres(outer.storext2) + " m", 5, 64,
                                                    g.TOP |
                                                            g.LEFT);
                                        else
                                            g.drawString("   FOUL", 5, 64, g.TOP | g.LEFT);
                                    } else if (outer.attempt == 3) {
                                        g.drawString("Current Vault:", 5, 50, g.TOP | g.LEFT);
                                        if (outer.storext3 > 0)
                                            g.drawString("   " + metres(outer.storext3) + " m", 5, 64,
                                                    g.TOP |
                                                            g.LEFT);
                                        else
                                            g.drawString("   FOUL", 5, 64, g.TOP | g.LEFT);
                                    }

                                    g.drawImage(outer.pole, outer.b2x + 44, -7, g.TOP | g.LEFT);
                                    // The standing bar is drawn until frame 7; after a foul,
                                    // jumping draws the falling one from then on.
                                    if (outer.flaggrod != 1 || outer.x5 < 7)///////hty
                                    {
                                        g.drawImage(outer.height, outer.b2x + 22, outer.hty, g.TOP | g.LEFT);
                                    }
                                    g.setColor(14995918);
                                    outer.jumping(g, outer.x5);
                                    if (outer.gt % 5 == 0)
                                        outer.x5++;

                                    // Drawn after the athlete, as in the live run, so the athlete
                                    // passes behind the box front and the mat.
                                    g.drawImage(outer.bg2, outer.b2x, -14, g.TOP | g.LEFT);

                                    g.setColor(6234417);
                                    g.fillRect(outer.b2x + 65, 151, 60, 27);
                                    g.setColor(11221592);
                                    g.fillRect(outer.b2x + 65, 143, 60, 9);
                                    g.setColor(0);
                                    g.fillRect(outer.b2x + 65, 178, 60, 1);
                                    g.fillRect(outer.b2x + 65, 143, 60, 1);

                                    if (outer.x5 > 20)
                                        outer.reinitialize = 0;

                                    // A red dot and REPLAY label blink on every 8th frame to mark
                                    // the replay.
                                    if (outer.gt % 8 == 0)                /////8
                                    {
                                        g.setColor(0xff0000);
                                        g.fillArc(4, 6, 8, 8, 0, 360);
                                        g.drawString(" REPLAY", 12, 6, g.TOP | g.LEFT);
                                    }
                                } else if (outer.stp == 1) {
                                    // Going on without a replay ends the attempt on this frame.
                                    outer.reinitialize = 0;
                                }

                            }
                        }

                    }
                }

                // End of an attempt: attempt goes up and the run fields return to their start.
                // After the third, End shows Gameover and reinitialize stays 0, which PlayAgain
                // relies on. The chosen height (xt and its digits) and the digit cursor are kept,
                // so the next attempt starts from the last height.
                if (outer.reinitialize == 0) {

                    outer.stnd = 1;
                    outer.bgx = 0;
                    outer.bgx1 = 176;
                    outer.gt = 0;
                    outer.stnd = 1;
                    outer.Press1 = 0;
                    outer.flaggrun = 0;
                    outer.menufire = 0;
                    outer.attempt = outer.attempt + 1;
                    if (outer.attempt > 3)
                        outer.End();
                    else
                        outer.reinitialize = 1;

                    outer.dist = 5;
                    outer.b2x = 180;
                    outer.power = 0;
                    outer.flaggst1 = 0;
                    outer.flaggjump = 0;
                    outer.run = 0;
                    outer.flaggrod = 0;
                    outer.ct = 0;
                    outer.f2 = 0;
                    outer.f3 = 0;
                    outer.f4 = 0;
                    outer.tsn = 0;
                    outer.stotsn = 0;
                    outer.t1 = 0;
                    outer.strt = 0;
                    outer.stp = 0;
                    outer.Replay = 0;
                    outer.x5 = 0;


                }
                outer.gamePaint++;
                if (outer.gamePaint >= 2) {
                    outer.gamePaint = 2;
                }
            }//Game Paint

            else {
                // Paused frames draw only the band and change no game state, so the run resumes
                // exactly where it stopped.
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor(0, 0, 0);

                g.fillRect(0, outer.h / 2 - 10, outer.w, 20);
                g.setColor(255, 255, 255);
                g.drawString("PAUSED", outer.w / 2, outer.h / 2 - 5, g.TOP | g.HCENTER);
            }


        }

        /**
         * Called by FieldMover every tick in state 10; repaint only asks for a paint, which the
         * system runs later.
         */
        public void scroll() {
            repaint();
            outer.gmt++;
        }

        /**
         * Keys only set flags that the next paint acts on. Only presses are handled, so holding
         * RIGHT counts as one tap.
         */
        public void keyPressed(int keyCode) {                                //// Gamepaint controls

            int action = getGameAction(keyCode);


            switch (action) {

                case Canvas.DOWN:
                    if (!outer.checkPause) {
                        // At 3.60 m nothing lowers. Digit 2 needs no extra check, because xt above
                        // 360 already leaves room for one centimetre.
                        if (outer.xt > 360) {

                            // DOWN lowers the selected digit, but never below 3.60 m. Whole metres
                            // need at least 4.60 left so that the result stays at 3.60 or more.
                            // Borrowing fixes the digits. Example: 3.70 with digit 2 gives 3.69.
                            if (outer.digit == 0 && outer.xt >= 460) {
                                outer.ht1--;
                                outer.xt = outer.xt - 100;
                            } else if (outer.digit == 1 && outer.xt >= 370) {
                                outer.ht2--;
                                outer.xt = outer.xt - 10;
                            } else if (outer.digit == 2) {
                                outer.ht3--;
                                outer.xt = outer.xt - 1;
                            }
                            if (outer.ht3 < 0) {
                                outer.ht3 = 9;
                                outer.ht2--;
                            }
                            if (outer.ht2 < 0) {
                                outer.ht2 = 9;
                                outer.ht1--;
                            }
                            if (outer.ht1 < 3)
                                outer.ht1 = 3;
                        }
                    }
                    break;

                case Canvas.UP:
                    if (!outer.checkPause) {
                        // Digit 0 needs xt at most 510 and digit 1 at most 600, so no step passes
                        // 6.10 m. Example: 5.10 with digit 0 gives 6.10, but 6.05 with digit 1 is
                        // refused.
                        if (outer.xt < 610) {
                            // UP raises the selected digit, capped at 6.10 m. Example: 3.69 with
                            // digit 2 gives 3.70.
                            if (outer.digit == 0 && outer.xt <= 510) {
                                outer.ht1 += 1;
                                outer.xt = outer.xt + 100;
                            } else if (outer.digit == 1 && outer.xt <= 600) {
                                outer.ht2 += 1;
                                outer.xt = outer.xt + 10;
                            } else if (outer.digit == 2 && outer.xt <= 609) {
                                outer.ht3 += 1;
                                outer.xt = outer.xt + 1;
                            }
                            // Carries can chain: 3.99 with digit 2 gives 4.00.
                            if (outer.ht3 > 9) {
                                outer.ht3 = 0;
                                outer.ht2++;
                            }
                            if (outer.ht2 > 9) {
                                outer.ht2 = 0;
                                outer.ht1++;
                            }
                            if (outer.ht1 > 6)
                                outer.ht1 = 6;
                        }
                    }

                    break;

                case Canvas.LEFT:

                    if (!outer.checkPause) {
                        // LEFT and RIGHT move the digit cursor only before FIRE confirms the
                        // height, clamped to 0 to 2.
                        if (outer.menufire == 0) {
                            outer.digit--;
                            if (outer.digit <= 0)
                                outer.digit = 0;
                        }
                        if (outer.Replay == 1)
                            outer.strt = 1;
                    }
                    break;

                case Canvas.RIGHT:
                    if (!outer.checkPause) {
                        if (outer.menufire == 0) {
                            outer.digit++;
                            if (outer.digit >= 2)
                                outer.digit = 2;
                        }
                        // During the run each RIGHT press adds 1 to run and 3 to power. Press1 is
                        // set by the press and cleared on release, so only fresh presses count.
                        if (outer.stnd > 1) {
                            outer.Press1 = 1;
                        }
                        if (outer.Press1 == 1 && outer.b2x != outer.w - outer.bg2.getWidth()) {
                            if (outer.run < 20)
                                outer.run++;
                            outer.power += 3;
                        }
                        if (outer.Replay == 1)
                            outer.stp = 1;
                    }
                    break;
                case Canvas.FIRE:
                    if (!outer.checkPause) {
                        // FIRE first confirms the height. During the run it plants the pole only
                        // with the marker at 81 to 104, storing the box position for the vault,
                        // and in the full vault it is held to build tension. Presses earlier or
                        // later do nothing.
                        if (outer.menufire == 0) {
                            outer.menufire = 1;
                        } else if (outer.stnd == 2 && outer.dist > 80 && outer.dist < 105) {
                            outer.flaggjump = 1;
                            outer.stob2x = outer.b2x;
                        } else if (outer.stnd == 3) {
                            outer.flaggcollide = 1;
                        }
                        // On the result screen FIRE continues without a replay.
                        if (outer.Replay == 1)
                            outer.stp = 1;
                    }
                    break;
                default:
                    // -6 and -7 are raw key codes for the left and right soft keys on this
                    // handset.
                    if (keyCode == -6)    //stop button
                        if (!outer.checkPause) {

                            // The stop key returns to the menu without resetting the run. gend
                            // stays 0, so the menu shows Continue2play and state 10 resumes the
                            // same run.
                            outer.gamePaint = 0;
                            outer.state = 2;
                            outer.display.setCurrent(outer.intro);
                        }
                    if (keyCode == -7) // pause  (Softkey)
                    {
                        // The pause toggle works even while paused, and repaint shows the change
                        // at once.
                        outer.checkPause = !outer.checkPause;
                        repaint();
                    }

                    ///// Replay
                    if (keyCode == Canvas.KEY_NUM0)/////////key replay
                        if (!outer.checkPause) {
                            if (outer.Replay == 1)
                                outer.strt = 1;
                        }
                    break;
            }
        }

        /**
         * Releasing RIGHT clears Press1 so the next press counts as a new tap; releasing FIRE
         * stops the tension capture.
         */
        public void keyReleased(int keyCode) {        ///// for Press1 and run condition

            int action = getGameAction(keyCode);

            switch (action) {
                case Canvas.RIGHT:
                    if (!outer.checkPause)
                        outer.Press1 = 0;
                    break;
                case Canvas.FIRE:
                    if (!outer.checkPause)
                        outer.flaggcollide = 0;
                    break;
            }
        }


    }

    /**
     * Canvas for every non-game screen, chosen by state in paint. scroll1 runs each tick in states
     * other than 10, 11 and 12, applies the fire flag set by keyPressed to move between states,
     * and repaints.
     */
    public static class Intro extends FullCanvas {
        private final PoleVault_N7650 outer;

        public Intro(PoleVault_N7650 outer) {
            this.outer = outer;
        }

        public void paint(Graphics g) {
            DirectGraphics dc = DirectUtils.getDirectGraphics(g);
            // cnt counts paints; in state 0 it fills the loading bar 5 pixels per paint.
            outer.cnt++;

            if (outer.state == 0) {
                g.drawImage(outer.load, 0, 0, g.TOP | g.LEFT);
                g.setColor(0xff0000);
                g.fillRect(39, 194, 105, 8);

                g.setColor(0, 0, 0);
                g.fillRect(39, 194, outer.cnt * 5, 8);

                // After 20 paints the 100-pixel bar is full; the splash follows and the intro tune
                // plays.
                if (outer.cnt >= 20) {
                    outer.state = 1;
                    outer.cnt = 0;
                    outer.j = 0;

                    outer.intros.play(1);        // intro music
                }
            } else if (outer.state == 1) {

                // j 5 marks the splash, so scroll1's first branch takes FIRE to the menu.
                outer.j = 5;
                outer.intcnt++;
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, outer.w, outer.h);
                g.drawImage(outer.imgintro, 0, 0, g.TOP | g.LEFT);

                g.setColor(0, 0, 0);
                g.fillRect(39, 192, 105, 8);

                g.setColor(255, 255, 255);
                // intcnt goes up twice per paint; the hint image is hidden when intcnt is a
                // multiple of 5, and intcnt wraps once it passes 10, so the image blinks.
                outer.intcnt = outer.intcnt + 1;
                if (outer.intcnt % 5 != 0)
                    g.drawImage(outer.joy, 42, 192, g.TOP | g.LEFT);

                if (outer.intcnt > 10)
                    outer.intcnt = 0;

            } else if (outer.state == 2)                //////////////////////Menu
            {
                g.drawImage(outer.imgintro, 0, 0, g.TOP | g.LEFT);
                outer.page = 0;

                dc.setARGBColor(0xffffff);
                g.fillRect(0, 182, 176, 18);
                g.setColor(2003199);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                int iw = 185;

                // mt counts ticks since the last LEFT or RIGHT: the arrows blink off every 6th
                // tick, and for the first 3 ticks after a move a line replaces the label.
                if (outer.mt % 6 != 0) {
                    g.drawImage(outer.ar2, 2, iw, g.TOP | g.LEFT);
                    g.drawImage(outer.ar1, 166, iw, g.TOP | g.LEFT);
                }
                if (outer.mt < 3) {
                    g.setColor(2003199);
                    g.drawLine(29, 191, 148, 191);
                } else if (outer.no == 1) {
                    // Item 1's label follows the game flags: Play Again after a finished game,
                    // Continue2play during one, otherwise Start2play.
                    if (outer.gend == 1) {
                        g.drawString("Play Again", outer.w / 2, iw, g.TOP | g.HCENTER);
                    } else if (outer.game == 1) {
                        g.drawString("Continue2play", outer.w / 2, iw, g.TOP | g.HCENTER);
                    } else {
                        g.drawString("Start2play", outer.w / 2, iw, g.TOP | g.HCENTER);
                    }
                } else if (outer.no == 2) {
                    g.drawString("Game2play", outer.w / 2, iw, g.TOP | g.HCENTER);
                } else if (outer.no == 3) {
                    g.drawString("How2play", outer.w / 2, iw, g.TOP | g.HCENTER);
                } else if (outer.no == 4) {
                    if (outer.sound == 0)
                        g.drawString("Sound(on)", outer.w / 2, iw, g.TOP | g.HCENTER);
                    else
                        g.drawString("Sound(off)", outer.w / 2, iw, g.TOP | g.HCENTER);

                } else if (outer.no == 5) {
                    g.drawString("Top Score", outer.w / 2, iw, g.TOP | g.HCENTER);
                } else if (outer.no == 6) {
                    // Reaching Hall of Fame drops any earlier ShowScore; the left soft key makes a
                    // new one.
                    outer.shwScr = null;
                    g.drawString("Hall of Fame", outer.w / 2, iw, g.TOP | g.HCENTER);
                } else if (outer.no == 7) {
                    g.drawString("About", outer.w / 2, iw, g.TOP | g.HCENTER);
                } else if (outer.no == 8) {
                    g.drawString("Exit", outer.w / 2, iw, g.TOP | g.HCENTER);
                }
            } else if (outer.state == 3)                ///// Game2play description
            {
                g.setColor(16777215);
                g.fillRect(0, 0, outer.w, outer.h);

                outer.an(g);              //drawAni();

                g.setColor(0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("\u00a9Pixelbay", outer.w / 2, outer.h - 12, g.TOP | g.HCENTER);

                g.setColor(205);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Game2play ", getWidth() / 2, 45, g.TOP | g.HCENTER);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("All eyes are on you as you get ", 5, 60, g.TOP | g.LEFT);
                g.drawString("ready to Pole Vault.", 5, 72, g.TOP | g.LEFT);
                g.drawString("Choose your Pole Vault", 5, 84, g.TOP | g.LEFT);
                g.drawString("height and get ready! Run your  ", 5, 96, g.TOP | g.LEFT);
                g.drawString("fastest and power the pole into", 5, 108, g.TOP | g.LEFT);
                g.drawString("the box to vault higher than the ", 5, 120, g.TOP | g.LEFT);
                g.drawString("rest! The world record stands", 5, 132, g.TOP | g.LEFT);
                g.drawString("strong at 5.92 metres.", 5, 144, g.TOP | g.LEFT);
                g.drawString("Think you can better that? ", 5, 156, g.TOP | g.LEFT);

            } else if (outer.state == 4)                             //// How2play instructions
            {
                g.setColor(16777215);
                g.fillRect(0, 0, outer.w, outer.h);
                outer.an(g);              //drawAni();

                g.setColor(0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("\u00a9Pixelbay", outer.w / 2, outer.h - 12, g.TOP | g.HCENTER);

                g.setColor(205);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

                if (outer.page == 0) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.drawString("How2play ", getWidth() / 2, 45, g.TOP | g.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Tap RIGHT constantly to ", 5, 60, g.TOP | g.LEFT);
                    g.drawString("run.", 5, 72, g.TOP | g.LEFT);
                    g.drawString("The quicker you tap the", 5, 84, g.TOP | g.LEFT);
                    g.drawString("key, the faster you run &", 5, 96, g.TOP | g.LEFT);
                    g.drawString("the more power you possess.", 5, 108, g.TOP | g.LEFT);
                    g.drawString("The higher your power, ", 5, 120, g.TOP | g.LEFT);
                    g.drawString("the higher you can vault.", 5, 132, g.TOP | g.LEFT);
                    g.drawString("Press FIRE to place the pole into", 5, 144, g.TOP | g.LEFT);
                    g.drawString("the box. Pressing the key too ", 5, 156, g.TOP | g.LEFT);
                    g.drawImage(outer.tr, outer.w / 2, 175, g.TOP | g.HCENTER);
                } else if (outer.page == 1) {

                    dc.drawImage(outer.tr, outer.w / 2, 33, g.TOP | g.HCENTER, DirectGraphics.ROTATE_180);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("late or too early prevents the", 5, 60, g.TOP | g.LEFT);
                    g.drawString("pole from being placed in the", 5, 72, g.TOP | g.LEFT);
                    g.drawString("box and results in a FOUL.", 5, 84, g.TOP | g.LEFT);
                    g.drawString("Press FIRE again when the  ", 5, 96, g.TOP | g.LEFT);
                    g.drawString("Tension bar is full to drop the", 5, 108, g.TOP | g.LEFT);
                    g.drawString("pole and jump over the bar. ", 5, 120, g.TOP | g.LEFT);
                    g.drawString("A Foul is called if you do not ", 5, 132, g.TOP | g.LEFT);
                    g.drawString("plant the pole in the box and if", 5, 144, g.TOP | g.LEFT);
                    g.drawString("you knock down the bar while  ", 5, 156, g.TOP | g.LEFT);
                    g.drawString("jumping.", 5, 168, g.TOP | g.LEFT);
                }
            } else if (outer.state == 5)                        ////////////Top Score
            {
                g.setColor(16777215);
                g.fillRect(0, 0, outer.w, outer.h);
                g.setColor(0);
                g.drawString("\u00a9Pixelbay", outer.w / 2, outer.h - 12, g.TOP | g.HCENTER);
                outer.an(g);              //drawAni();

                g.setColor(205);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Top Score", getWidth() / 2, 5, g.TOP | g.HCENTER);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Name", 12, 25, g.TOP | g.LEFT);
                g.drawString("Height", 90, 25, g.TOP | g.LEFT);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("1.", 5, 40, g.TOP | g.LEFT);
                g.drawString("2.", 5, 60, g.TOP | g.LEFT);
                g.drawString("3.", 5, 80, g.TOP | g.LEFT);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Shows the first three slots only; slot 3 is the scratch slot for the newest
                // result.
                for (int i = 0; i < outer.scr.length - 1; i++) {
                    g.drawString(outer.str[i], 20, 40 + i * 20, g.TOP | g.LEFT);
                    g.drawString(metres(outer.scr[i]), 95, 40 + i * 20, g.TOP | g.LEFT);
                }
            } else if (outer.state == 6)      //Hall of Fame screen
            {
                g.setColor(16777215);
                g.fillRect(0, 0, outer.w, outer.h);
                outer.an(g);              //drawAni();

                g.setColor(205);

                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Hall of Fame", getWidth() / 2, 45, g.TOP | g.HCENTER);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Top 10 Scores", outer.w / 2, 60, g.TOP | g.HCENTER);
                g.drawString("Downloading data may", outer.w / 2, 75, g.TOP | g.HCENTER);
                g.drawString("take some time.", outer.w / 2, 90, g.TOP | g.HCENTER);
                g.drawString("(Note: This functionality ", outer.w / 2, 105, g.TOP | g.HCENTER);
                g.drawString("is available  only with", outer.w / 2, 120, g.TOP | g.HCENTER);
                g.drawString("compatible handsets &", outer.w / 2, 135, g.TOP | g.HCENTER);
                g.drawString("operator networks.)", outer.w / 2, 150, g.TOP | g.HCENTER);
                ///////////////////////Back and Continue/////////////////////////////////////
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // The labels match the soft keys handled in keyPressed: right goes back and left
                // starts the download.
                g.drawString("Back", getWidth() - 2, getHeight() - 12, g.TOP | g.RIGHT);
                g.drawString("Continue", 2, getHeight() - 12, g.TOP | g.LEFT);
            } else if (outer.state == 7)  //////////// About
            {
                g.setColor(16777215);
                g.fillRect(0, 0, outer.w, outer.h);
                outer.an(g);              //drawAni();

                g.setColor(0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("\u00a9Pixelbay", outer.w / 2, outer.h - 12, g.TOP | g.HCENTER);

                g.setColor(205);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("About", getWidth() / 2, 45, g.TOP | g.HCENTER);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Copyright \u00a9 Pixelbay Ltd.", 5, 60, g.TOP | g.LEFT);
                g.drawString("For any enquiries, send an email ", 5, 72, g.TOP | g.LEFT);
                g.drawString("to games@pixelbay.example.", 5, 84, g.TOP | g.LEFT);
                g.drawString("Visit us at www.pixelbay.example", 5, 96, g.TOP | g.LEFT);

            } else if (outer.state == 8)  //// Destroy Application
            {
                // Exit runs from paint the next time intro repaints after state 8 is set.
                outer.destroyApp(false);
                outer.notifyDestroyed();
            } else if (outer.state == 10)  //// Switch to the game canvas
            {
                // State 10 only hands the display to the game. FieldMover then drives
                // gameCanvas.scroll instead.
                outer.gamePaint = 0;

                // Entering the game after a finished one resets the run first; after the stop key
                // it resumes as it was. From then on FieldMover drives the game canvas instead of
                // this one.
                if (outer.gend == 1) {
                    outer.PlayAgain();
                    outer.gend = 0;
                }
                outer.display.setCurrent(outer.gameCanvas);
            } else if (outer.state == 13) {   // submit score prompt

                // Submit prompt: the left soft key means Yes and the right means No, as labelled
                // at the bottom.
                g.setColor(96, 155, 243);
                g.fillRect(0, 0, this.getWidth(), this.getHeight());
                g.setColor(0, 0, 128);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Wanna compete with ", outer.w / 2, 60, g.TOP | g.HCENTER);
                g.drawString("other gamers? Submit ", outer.w / 2, 75, g.TOP | g.HCENTER);
                g.drawString("your score now...", outer.w / 2, 90, g.TOP | g.HCENTER);
                g.drawString("Note: This functionality", outer.w / 2, 105, g.TOP | g.HCENTER);
                g.drawString("is available  only with", outer.w / 2, 120, g.TOP | g.HCENTER);
                g.drawString("compatible handsets &", outer.w / 2, 135, g.TOP | g.HCENTER);
                g.drawString("operator networks.", outer.w / 2, 150, g.TOP | g.HCENTER);
                g.drawString("Yes", 5, outer.h - 12, g.TOP | g.LEFT);
                g.drawString("No", outer.w - 15, outer.h - 12, g.TOP | g.LEFT);
            }

        }


        /**
         * Each branch pairs the current state with the menu item. Since no changes only in the
         * menu, FIRE on an info screen returns to the menu. A FIRE with no matching branch leaves
         * fire set, and mt advances after repaint for the menu animation.
         */
        public void scroll1() {
            // Menu Selection Start
            if (outer.fire == 1 && outer.j == 5) /// Intro to Menu
            {
                outer.state = 2;
                outer.j = 0;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 1) /// Menu to State for GameCanvas
            {
                outer.state = 10;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 2)   /// Menu to Game2play
            {
                outer.state = 3;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 3 && outer.no == 2) { ///// Game2play to Menu
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 3) {    ///// Menu to How2play
                outer.state = 4;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 4 && outer.no == 3) { ///// How2play to Menu
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 4 && outer.sound == 0) {
                outer.sound = 1;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 4 && outer.sound == 1) {
                outer.sound = 0;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 5) {    ///// Menu to Top Score
                outer.state = 5;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 5 && outer.no == 5) { ///// Top Score to Menu
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 6) {    ///// Menu to Hall of Fame
                outer.state = 6;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 6 && outer.no == 6)
                outer.fire = 0;//// Hall of Fame
            else if (outer.fire == 1 && outer.state == 2 && outer.no == 7) {   /// Menu to About
                outer.state = 7;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 6 && outer.no == 7) { /// Hall of Fame to Menu
                outer.state = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 2 && outer.no == 8) { /// Menu to Destroy App
                outer.state = 8;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.state == 7 && outer.no == 7) {  //// About to Menu
                outer.state = 2;
                outer.fire = 0;
            }
            repaint();
            outer.mt++;
        }

        /**
         * Keys only set fields here. FIRE's state change waits for the next scroll1 tick, while
         * the soft keys switch screens at once.
         */
        public void keyPressed(int keyCode) {
            if (outer.state != 10 || outer.state != 15) {
                int action = getGameAction(keyCode);     //////// Menu and Exit Controls
                switch (action) {
                    case Canvas.UP:
                        if (outer.state == 4) {
                            // UP and DOWN turn the How2play page, held between 0 and 1.
                            outer.page--;
                            if (outer.page <= 0)
                                outer.page = 0;
                        }
                        break;
                    case Canvas.LEFT:
                        if (outer.state == 2) {
                            // LEFT and RIGHT cycle the menu item through 1 to 8 with wrap-around,
                            // and reset mt to start the label change.
                            outer.no--;
                            if (outer.no < 1)
                                outer.no = 8;
                            outer.mt = 0;
                        }
                        break;
                    case Canvas.RIGHT:
                        if (outer.state == 2) {
                            outer.no++;
                            if (outer.no > 8)
                                outer.no = 1;
                            outer.mt = 0;
                        }
                        break;
                    case Canvas.DOWN:
                        if (outer.state == 4) {
                            outer.page++;
                            if (outer.page >= 1)
                                outer.page = 1;
                        }
                        break;
                    case Canvas.FIRE:
                        // FIRE also sets varS to 0, so the next info screen starts its wipe from
                        // full bars; states 10, 6 and 13 keep the current value.
                        if (outer.fire == 0)
                            outer.fire = 1;
                        if (outer.state != 10 && outer.state != 6 && outer.state != 13)
                            outer.varS = 0;
                        break;
                    default:
                        // FinalScroe HofFameScreen
                        if (keyCode == -6)  //softkeyleft
                        {
                            // In Hall of Fame the left soft key starts the download: ShowScore is
                            // built, state 12 hands ticks to its scroll, and cnt 1 starts its
                            // count. In other states this key acts as FIRE.
                            if (outer.state == 6) {
                                outer.shwScr = new ShowScore(outer);
                                outer.state = 12;
                                outer.shwScr.cnt = 1;
                                outer.display.setCurrent(outer.shwScr);

                            } else if (outer.fire == 0)
                                outer.fire = 1;
                            // Yes on the submit prompt always opens name entry, whatever the
                            // score, and yes makes Entername open SubmitPoints after saving.
                            if (outer.state == 13) {
                                outer.enterName = new Entername(outer);
                                outer.display.setCurrent(outer.enterName);


                                outer.yes = true;
                            }

                        } else if (keyCode == -7)    //softKeyright
                        {
                            if (outer.state == 6)      ///// For HallOffame Screen
                            {
                                outer.state = 2;
                                outer.fire = 0;
                            }
                            // No puts the best height in slot 3 and asks for a name only if it
                            // beats at least one of the top three. Example: with 4.50, 4.20 and
                            // 4.00 stored, 4.00 returns to the menu and 4.01 asks for a name.
                            if (outer.state == 13) {
                                outer.yes = false;
                                outer.fire = 0;
                                outer.scr[3] = outer.storext;
                                if (outer.storext <= outer.scr[0] && outer.storext <= outer.scr[1] && outer.storext <= outer.scr[2]) {
                                    outer.state = 2;
                                    outer.display.setCurrent(outer.intro);
                                } else {
                                    outer.enterName = new Entername(outer);
                                    outer.display.setCurrent(outer.enterName);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

}
