/*
 * Holds the game's images in public static fields shared across the program. Most are loaded
 * through ImageLoader.load as soon as the class is initialized, so every one of those files is
 * decoded up front and a missing file makes that initialization fail. The seven character-part
 * fields start null and are filled on demand: loadCharaParts sets parts A, B and C from a species
 * number and a sex, while loadCharaPartD to loadCharaPartG each set one part from the species
 * alone. Callers must run the matching loader before drawing a part, and each later call replaces
 * the previous image.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * <p>
 * Description: Game Images used in game
 * </p>
 */
public final class GameImages
{

    // image used for avatar make up
    public static Image charaPartD;
    /**
     * charaPartD to charaPartG are written in this class only by their own loaders below, which
     * take the species number alone; they stay null until then.
     */
    public static Image charaPartE;
    public static Image charaPartF;
    public static Image charaPartG;
    /**
     * charaPartA, charaPartB and charaPartC are replaced as a set by loadCharaParts, so the three
     * come from the same species and sex.
     */
    public static Image charaPartA;
    public static Image charaPartB;
    public static Image charaPartC;

    /**
     * The static initializers run in declaration order on first use of the class; each image here
     * is loaded once, and nothing in this class reassigns these fields afterwards.
     */
    public static Image maleSign = ImageLoader.load("/Images/m_sign.png");
    public static Image femaleSign =  ImageLoader.load("/Images/f_sign.png");
    public static Image otherSign =  ImageLoader.load("/Images/s_sign.png");
    public static Image bgImage =  ImageLoader.load("/Images/bg_01.png");
    public static Image gameOver =  ImageLoader.load("/Images/game_over.png");
    public static Image bigSet =  ImageLoader.load("/Images/bigset.png");
    public static Image faceBackground =  ImageLoader.load("/Images/xtra_80.png");
    public static Image setReady =  ImageLoader.load("/Images/set_ready.png");
    public static Image setGo =  ImageLoader.load("/Images/set_go.png");
    public static Image charSet =  ImageLoader.load("/Images/charset.png");
    public static Image pauseImage =  ImageLoader.load("/Images/pause.png");
    public static Image pausePlay =  ImageLoader.load("/Images/pause_play.png");
    public static Image hiScore =  ImageLoader.load("/Images/hi_score.png");
    public static Image menuButton =  ImageLoader.load("/Images/menu_menu.png");
    public static Image bgOverlay =  ImageLoader.load("/Images/bg_02.png");
    public static Image bgLoad =  ImageLoader.load("/Images/bg_load.png");
    public static Image scoreTag =  ImageLoader.load("/Images/score_tag.png");
    public static Image splashA =  ImageLoader.load("/Images/splash_a.png");
    public static Image splashB =  ImageLoader.load("/Images/splash_b.png");
    public static Image splashC =  ImageLoader.load("/Images/splash_c.png");
    public static Image splashD =  ImageLoader.load("/Images/splash_d.png");
    public static Image splashE =  ImageLoader.load("/Images/splash_e.png");
    /**
     * The face images are loaded eagerly like the rest, adding to the time and memory of class
     * initialization before any face is shown.
     */
    public static Image faceA01 =  ImageLoader.load("/Images/faces/face_a_01.png");
    public static Image faceA02 =  ImageLoader.load("/Images/faces/face_a_02.png");
    public static Image faceA03 =  ImageLoader.load("/Images/faces/face_a_03.png");
    public static Image faceA04 =  ImageLoader.load("/Images/faces/face_a_04.png");
    public static Image faceB01 =  ImageLoader.load("/Images/faces/face_b_01.png");
    public static Image faceB02 =  ImageLoader.load("/Images/faces/face_b_02.png");
    public static Image faceB03 =  ImageLoader.load("/Images/faces/face_b_03.png");
    public static Image faceB04 =  ImageLoader.load("/Images/faces/face_b_04.png");
    public static Image faceB05 =  ImageLoader.load("/Images/faces/face_b_05.png");
    public static Image faceC01 =  ImageLoader.load("/Images/faces/face_c_01.png");
    public static Image faceC02 =  ImageLoader.load("/Images/faces/face_c_02.png");
    public static Image faceC03 =  ImageLoader.load("/Images/faces/face_c_03.png");
    public static Image faceD01 =  ImageLoader.load("/Images/faces/face_d_01.png");
    public static Image faceD02 =  ImageLoader.load("/Images/faces/face_d_02.png");
    public static Image faceD03 =  ImageLoader.load("/Images/faces/face_d_03.png");
    public static Image faceE01 =  ImageLoader.load("/Images/faces/face_e_01.png");
    public static Image faceE02 =  ImageLoader.load("/Images/faces/face_e_02.png");
    public static Image faceF01 =  ImageLoader.load("/Images/faces/face_f_01.png");
    public static Image faceF02 =  ImageLoader.load("/Images/faces/face_f_02.png");

    /**
     * LoadCharaparts is responsible for loading the character parts a, b and c
     * of the given specie; for some species the sex selects the images.
     */

    public static void loadCharaParts(final int specy, final int sex)
    {

        // The three parts are dropped before any load so the old images can be reclaimed while the
        // new ones are decoded; if a load throws, the parts not yet reassigned stay null instead
        // of holding images from the previous species.
        GameImages.charaPartA = null;
        GameImages.charaPartB = null;
        GameImages.charaPartC = null;

        // Species numbers 1 to 13 each pick a fixed file family; any other value, including 0 or a
        // negative number, goes to the default. The same numbers pick the matching family in
        // loadCharaPartD to loadCharaPartG, so passing one species to all loaders gives the parts
        // of one character.
        switch (specy)
        {
        // Each case loads parts a, b and c from one file family and must end in break, or the next
        // case's loads would overwrite its images.
        case 1:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/alien_01f_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/alien_01f_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/alien_01f_01c.png");
            break;
        case 2:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/hemaprodit/her_01_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/hemaprodit/her_01_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/hemaprodit/her_01_01c.png");
            break;
        case 3:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/human/human_01m_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/human/human_01m_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/human/human_01m_01c.png");
            break;
        case 4:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/human/human_01f_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/human/human_01f_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/human/human_01f_01c.png");
            break;
        case 5:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/robo/her_02_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/robo/her_02_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/robo/her_02_01c.png");
            break;
        case 6:
            // Sex 0 skips this block and reaches the loads below it; sex 1 takes the bf files, and
            // any other value, such as 2 or -1, takes the a files.
            if (!(sex == 0))
            {
                if (sex == 1)
                {
                    GameImages.charaPartA = ImageLoader.load("/Images/chara/taprobo/tap_01bf_01a.png");
                    GameImages.charaPartB = ImageLoader.load("/Images/chara/taprobo/tap_01bf_01b.png");
                    GameImages.charaPartC = ImageLoader.load("/Images/chara/taprobo/tap_01bf_01c.png");
                    // This break leaves the whole switch, not just the if; without it control
                    // would run on into the sex-0 loads below and overwrite these images.
                    break;
                }
                else
                {
                    GameImages.charaPartA = ImageLoader.load("/Images/chara/taprobo/tap_01a_01a.png");
                    GameImages.charaPartB = ImageLoader.load("/Images/chara/taprobo/tap_01a_01b.png");
                    GameImages.charaPartC = ImageLoader.load("/Images/chara/taprobo/tap_01a_01c.png");
                    break;
                }
            }
            // Reached only when sex is 0.
            GameImages.charaPartA = ImageLoader.load("/Images/chara/taprobo/tap_01bm_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/taprobo/tap_01bm_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/taprobo/tap_01bm_01c.png");
            break;
        case 7:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/human/human_02m_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/human/human_02m_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/human/human_02m_01c.png");
            break;
        case 8:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/human/human_02f_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/human/human_02f_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/human/human_02f_01c.png");
            break;
        case 9:
            // Same sex rule as species 6: 0 falls through to the bm loads after this block, 1
            // picks bf, and other values pick the a files.
            if (!(sex == 0))
            {
                if (sex == 1)
                {
                    GameImages.charaPartA = ImageLoader.load("/Images/chara/tapbrain/tap_02bf_01a.png");
                    GameImages.charaPartB = ImageLoader.load("/Images/chara/tapbrain/tap_02bf_01b.png");
                    GameImages.charaPartC = ImageLoader.load("/Images/chara/tapbrain/tap_02bf_01c.png");
                    break;
                }
                else
                {
                    GameImages.charaPartA = ImageLoader.load("/Images/chara/tapbrain/tap_02a_01a.png");
                    GameImages.charaPartB = ImageLoader.load("/Images/chara/tapbrain/tap_02a_01b.png");
                    GameImages.charaPartC = ImageLoader.load("/Images/chara/tapbrain/tap_02a_01c.png");
                    break;
                }
            }
            // Sex-0 path for species 9.
            GameImages.charaPartA = ImageLoader.load("/Images/chara/tapbrain/tap_02bm_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/tapbrain/tap_02bm_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/tapbrain/tap_02bm_01c.png");
            break;
        case 10:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/amuba/alien_03m_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/amuba/alien_03m_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/amuba/alien_03m_01c.png");
            break;
        case 11:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/amuba/alien_03f_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/amuba/alien_03f_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/amuba/alien_03f_01c.png");
            break;
        case 12:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/alien_02m_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/alien_02m_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/alien_02m_01c.png");
            break;
        case 13:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/alien_02f_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/alien_02f_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/alien_02f_01c.png");
            break;
        // Any unknown species number lands here, so a bad value still yields three parts as long
        // as these files load.
        default:
            GameImages.charaPartA = ImageLoader.load("/Images/chara/alien_01m_01a.png");
            GameImages.charaPartB = ImageLoader.load("/Images/chara/alien_01m_01b.png");
            GameImages.charaPartC = ImageLoader.load("/Images/chara/alien_01m_01c.png");
            break;
        }// switches
    }// create chaparts a,b,c end

    // load character part d

    public static void loadCharaPartD(final int specy)
    {
        // Cleared first, as in loadCharaParts, so the old image can be reclaimed during the load
        // and a failed load leaves null.
        GameImages.charaPartD = null;

        switch (specy)
        {
        case 1:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/alien_01f_02.PNG");
            break;
        case 2:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/hemaprodit/her_01_02.png");
            break;
        case 3:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/human/human_01m_02.png");
            break;
        case 4:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/human/human_01f_02.png");
            break;
        case 5:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/robo/her_02_02.png");
            break;
        case 6:
            // Species 6 and 9 use their a files for parts D to G whatever the sex, since these
            // loaders take none; only parts A to C vary by sex.
            GameImages.charaPartD = ImageLoader.load("/Images/chara/taprobo/tap_01a_02.png");
            break;
        case 7:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/human/human_02m_02.png");
            break;
        case 8:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/human/human_02f_02.png");
            break;
        case 9:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/tapbrain/tap_02a_02.png");
            break;
        case 10:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/amuba/alien_03m_02.png");
            break;
        case 11:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/amuba/alien_03f_02.png");
            break;
        case 12:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/alien_02m_02.png");
            break;
        case 13:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/alien_02f_02.png");
            break;
        // Unknown species numbers get the same default family as in loadCharaParts.
        default:
            GameImages.charaPartD = ImageLoader.load("/Images/chara/alien_01m_02.png");
            break;
        }
    }// load_character_part_d

    // load character part e
    public static void loadCharaPartE(final int specy)
    {
        // Reset first so a failed load leaves part E null instead of showing the previous species.
        GameImages.charaPartE = null;

        // Same case numbering and default as the part D loader, one file per species.
        switch (specy)
        {
        case 1:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/alien_01f_03.png");
            break;
        case 2:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/hemaprodit/her_01_03.png");
            break;
        case 3:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/human/human_01m_03.png");
            break;
        case 4:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/human/human_01f_03.png");
            break;
        case 5:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/robo/her_02_03.png");
            break;
        case 6:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/taprobo/tap_01a_03.png");
            break;
        case 7:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/human/human_02m_03.png");
            break;
        case 8:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/human/human_02f_03.png");
            break;
        case 9:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/tapbrain/tap_02a_03.png");
            break;
        case 10:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/amuba/alien_03m_03.png");
            break;
        case 11:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/amuba/alien_03f_03.png");
            break;
        case 12:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/alien_02m_03.png");
            break;
        case 13:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/alien_02f_03.png");
            break;
        default:
            GameImages.charaPartE = ImageLoader.load("/Images/chara/alien_01m_03.png");
            break;
        }

    }

    /**
     * Sets charaPartF from the species number alone, using the same numbering and default as the
     * other part loaders.
     */
    public static void loadCharaPartF(final int specy)
    {
        // Cleared before loading so the previous image is not kept during the load or after a
        // failure.
        GameImages.charaPartF = null;
        switch (specy)
        {
        case 1:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/alien_01f_04.png");
            break;
        case 2:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/hemaprodit/her_01_04.png");
            break;
        case 3:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/human/human_01m_04.png");
            break;
        case 4:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/human/human_01f_04.png");
            break;
        case 5:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/robo/her_02_04.png");
            break;
        case 6:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/taprobo/tap_01a_04.png");
            break;
        case 7:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/human/human_02m_04.png");
            break;
        case 8:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/human/human_02f_04.png");
            break;
        case 9:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/tapbrain/tap_02a_04.png");
            break;
        case 10:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/amuba/alien_03m_04.png");
            break;
        case 11:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/amuba/alien_03f_04.png");
            break;
        case 12:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/alien_02m_04.png");
            break;
        case 13:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/alien_02f_04.png");
            break;
        default:
            GameImages.charaPartF = ImageLoader.load("/Images/chara/alien_01m_04.png");
            break;
        }

    }

    /**
     * Sets charaPartG with the same numbering; unless it is called when the species changes, part
     * G keeps the previous species' image.
     */
    public static void loadCharaPartG(final int specy)
    {
        // Dropping the old image first means a throwing load leaves charaPartG null.
        GameImages.charaPartG = null;
        switch (specy)
        {
        case 1:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/alien_01f_05.png");
            break;
        case 2:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/hemaprodit/her_01_05.png");
            break;
        case 3:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/human/human_01m_05.png");
            break;
        case 4:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/human/human_01f_05.png");
            break;
        case 5:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/robo/her_02_05.png");
            break;
        case 6:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/taprobo/tap_01a_05.png");
            break;
        case 7:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/human/human_02m_05.png");
            break;
        case 8:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/human/human_02f_05.png");
            break;
        case 9:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/tapbrain/tap_02a_05.png");
            break;
        case 10:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/amuba/alien_03m_05.png");
            break;
        case 11:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/amuba/alien_03f_05.png");
            break;
        case 12:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/alien_02m_05.png");
            break;
        case 13:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/alien_02f_05.png");
            break;
        // Default family for any species outside 1 to 13.
        default:
            GameImages.charaPartG = ImageLoader.load("/Images/chara/alien_01m_05.png");
            break;
        }

    }
}// end GameImages
