/*
 * Stand-in for the file-chooser dialog library that SubtitleMenuClickListener builds inline (no
 * registry serves it; the class and member names are the ones the app's code writes). Called
 * members only: a list dialog that walks the folders and hands back the chosen file.
 */
package pf;

/** The file and folder icons (drawable resources, -1 for none) and the icon sizing flag. */
public class c_2 implements a_2.h_2 {
    public final int a;
    public final int b;
    public final boolean c;
    public final a_2 d;

    public c_2(a_2 d, int a, int b, boolean c) {
        this.d = d;
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
