public class Spielkarte {

    private int typ;        //0 = Gerade, 1 = Kurve, 2 = 3-Wege
    private int zustand;    //Ausrichtung 0 bis 3, im Uhrzeigersinn gedreht
    private int posX;       //Reihe auf dem Spielfeld
    private int posY;       //Spalte auf dem Spielfeld

    /**
     * Stores the values as given; nothing here checks that typ or zustand is in range or that the
     * position lies on the board.
     */
    public Spielkarte(int typ, int zustand, int posX, int posY) {
        this.typ = typ;
        this.zustand = zustand;
        this.posX = posX;
        this.posY = posY;
    }

    //Returns the type of the card
    public int getTyp() {
        return typ;
    }

    //Returns and sets the orientation of the card
    public int getZustand() {
        return zustand;
    }
    /**
     * Accepts any int; nothing here wraps the value back into 0 to 3.
     */
    public void setZustand(int zustand) {
        this.zustand = zustand;
    }

    //Returns the coordinates of this.posX & this.posY
    public int getX() {
        return posX;
    }
    public int getY() {
        return posY;
    }

    //Sets the coordinates of x and y
    public void setX(int posX) {
        this.posX = posX;
    }
    public void setY(int posY) {
        this.posY = posY;
    }
}
