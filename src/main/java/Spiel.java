/**
 * Runs a two-player game on a 7x7 board of cards at x and y 1..7, with one extra card placed off
 * the board. The constructor builds the board and players through init, and ablauf then alternates
 * turns forever through the GUI. The GUI can ask pruefeZiel whether a move is allowed; pruefeZiel
 * checks the board edges and the other player, then uses pruefeDurchgang to check that both cards
 * are open toward each other. After each GUI step, zielErreicht counts reached goals, hands out
 * new goals and ends the game when a player returns to its start corner.
 */
public class Spiel {

    /**
     * The GUI this game drives; restart sets it to null and builds a replacement.
     */
    public GUI dieGui;
    /**
     * Two players, and everywhere a player number 0 or 1 is an index into this array.
     */
    public Spieler derSpieler[];
    /**
     * Fifty cards: indices 0..48 cover the board and index 49 is the extra card at (0,8).
     */
    public Spielkarte spielkarte[];
    /**
     * Read only inside the endless win loop in zielErreicht, where true calls restart.
     */
    public boolean f2 = false;

    //counter for the goals that's been reached
    private int zielcountersp0 = 0;
    /**
     * Same count for player 1; both counters stop rising at 2, and after that the next goal is the
     * player's start corner.
     */
    private int zielcountersp1 = 0;

    /**
     * init has to run here, because every other method indexes derSpieler and spielkarte without a
     * null check.
     */
    public Spiel(GUI dieGui) {
        this.dieGui = dieGui;
        init();
    }


    /**
     * Never returns. Each round calls aendern and then gehen on the GUI for player 0, then for
     * player 1, and checks goals after every call, so a goal reached in any step is counted before
     * the next step.
     */
    public void ablauf() {
        while (true) {
            dieGui.aendern(0);
            zielErreicht();
            dieGui.gehen(0);
            zielErreicht();
            dieGui.aendern(1);
            zielErreicht();
            dieGui.gehen(1);
            zielErreicht();
        }
    }

    //initialize both characters and  board
    private void init() {
        // After the cast, Math.random()*4 gives 0..3, so player 0's first goal has x 4..7 and y
        // 1..7; the mirror 8 - v below gives player 1 a goal with x 1..4, e.g. (5,2) becomes
        // (3,6).
        derSpieler = new Spieler[2];
        //Random Ziel für Spieler 1
        derSpieler[0] = new Spieler((int) (Math.random() * 4) + 4, (int) (Math.random() * 7) + 1);
        //Position of each character
        derSpieler[0].setX(1);
        derSpieler[0].setY(1);
        //Ziel für Spieler 2 wird "gespiegelt"
        derSpieler[1] = new Spieler(8 - derSpieler[0].getGoalX(), 8 - derSpieler[0].getGoalY());
        //Position of each character
        derSpieler[1].setX(7);
        derSpieler[1].setY(7);

        // y changes fastest, so card i lands at x = i/7+1, y = i%7+1; e.g. i=10 gives (2,4), and
        // i=48 gives (7,7).
        int x = 1;
        int y = 1;

        spielkarte = new Spielkarte[50];
        //Zusätzliche Karte außerhalb des Spielfelds
        spielkarte[49] = new Spielkarte((int) (Math.random() * 3), (int) (Math.random() * 4), 0, 8);
        for (int i = 0; i <= 48; i++) {
            // Fixed cards face the board's inside, judged by the open-side rules in
            // pruefeDurchgang: corners are typ 1, e.g. (1,1) with zustand 2 opens toward x+1 and
            // y+1, and the edge cards at 3 and 5 are typ 2, closed on their outer side.
            if (x == 1 && y == 7) {
                spielkarte[i] = new Spielkarte(1, 3, x, y);
            } else if (x == 1 && y == 1) {
                spielkarte[i] = new Spielkarte(1, 2, x, y);
            } else if (x == 7 && y == 1) {
                spielkarte[i] = new Spielkarte(1, 1, x, y);
            } else if (x == 7 && y == 7) {
                spielkarte[i] = new Spielkarte(1, 0, x, y);
            } else if (x == 1 && y == 3 || x == 1 && y == 5) {
                spielkarte[i] = new Spielkarte(2, 2, x, y);
            } else if (x == 7 && y == 3 || x == 7 && y == 5) {
                spielkarte[i] = new Spielkarte(2, 0, x, y);
            } else if (x == 3 && y == 1 || x == 5 && y == 1) {
                spielkarte[i] = new Spielkarte(2, 1, x, y);
            } else if (x == 3 && y == 7 || x == 5 && y == 7) {
                spielkarte[i] = new Spielkarte(2, 3, x, y);
            } else {
                // All other cards get a random typ 0..2 and zustand 0..3.
                spielkarte[i] = new Spielkarte((int) (Math.random() * 3), (int) (Math.random() * 4), x, y);
            }
            y++;
            // After y reaches 7 the column wraps back to 1 and x moves on, so 49 steps fill x 1..7
            // exactly once.
            if (y == 8) {
                y = 1;
                x++;
            }
        }
        // The layout above puts these start cards at index 0 and 48.
        derSpieler[0].setKarte(getSpielKartenIndex(1, 1));
        derSpieler[1].setKarte(getSpielKartenIndex(7, 7));
    }

    //CHECKING NEXT MOVE
    //THE CHARACTER CAN NOT GO OUT THE BOARD
    public Boolean pruefeZiel(String richtung, int spieler) {
        // Index of the opponent: 1 for player 0, and 0 for any other value.
        int anderer = 0;
        if(spieler == 0){
            anderer = 1;
        }

        // Stays false when the player stands on row or column 0 or 8, or when richtung is none of
        // the four names.
        Boolean ergebnis = false;

        //SPIELER DARF NICHT AM RAND STEHEN
        if (derSpieler[spieler].getX() != 0 && derSpieler[spieler].getX() != 8 && derSpieler[spieler].getY() != 0 && derSpieler[spieler].getY() != 8) {

            if (richtung.equals("UP")) {
                //DIE BEWEGUNG DARF NICHT AM RAND ENDEN
                //ODER AUF DEM GEGNERISCHEM SPIELER-FELD
                if (derSpieler[spieler].getX() - 1 == 0) {
                    ergebnis = false;
                } else if (derSpieler[spieler].getX() - 1 == derSpieler[anderer].getX()) {
                    // The other player only blocks when both coordinates match, e.g. from (4,3)
                    // going UP is refused if the opponent is at (3,3), but allowed if it is at
                    // (3,5).
                    if(derSpieler[spieler].getY() == derSpieler[anderer].getY()){
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }
                } else {
                    ergebnis = true;
                }
            }

            if (richtung.equals("DOWN")) {
                if (derSpieler[spieler].getX() + 1 == 8) {
                    ergebnis = false;
                } else if (derSpieler[spieler].getX() + 1 == derSpieler[anderer].getX()) {
                    if(derSpieler[spieler].getY() == derSpieler[anderer].getY()){
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }}
                else {
                    ergebnis = true;
                }
            }

            if (richtung.equals("LEFT")) {
                if (derSpieler[spieler].getY() - 1 == 0) {
                    ergebnis = false;
                } else if (derSpieler[spieler].getY() - 1 == derSpieler[anderer].getY()) {

                    if(derSpieler[spieler].getX() == derSpieler[anderer].getX()){
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }
                }
                else {
                    ergebnis = true;
                }
            }
            if (richtung.equals("RIGHT")) {
                if (derSpieler[spieler].getY() + 1 == 8) {
                    ergebnis = false;
                } else if (derSpieler[spieler].getY() + 1 == derSpieler[anderer].getY()) {
                    if(derSpieler[spieler].getX() == derSpieler[anderer].getX()){
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }
                } else {
                    ergebnis = true;
                }
            }

            // Überprüft, ob die Steine einen Durchgang bilden
            if (ergebnis == true) {
                // Runs only after the edge checks, so pruefeDurchgang only looks up targets whose
                // x and y are in 1..7.
                if (pruefeDurchgang(richtung, spieler) == true) {
                    ergebnis = true;
                } else {
                    ergebnis = false;
                }
            } else {
                ergebnis = false;
            }

        }

        // A boxed Boolean that is never null, since every path assigns true or false.
        return ergebnis;

    }

    //Überprüft, ob der eigene Stein und der Nachbarstein in der Richtung offen sind
    private boolean pruefeDurchgang(String richtung, int spieler) {
        // Card under the moving player; the match is found by coordinates, not by
        // Spieler.getKarte.
        int spielKartenIndex = getSpielKartenIndex(derSpieler[spieler].getX(), derSpieler[spieler].getY());
        int offen = 0;
        boolean ergebnis = false;
        int zustand = spielkarte[spielKartenIndex].getZustand();
        int typ = spielkarte[spielKartenIndex].getTyp();

        //Überprüft, ob die Zustände übereinstimmen bei eigenen Stein
        if (richtung.equals("UP")) {
            int spielKartenIndex1 = getSpielKartenIndex(derSpieler[spieler].getX() - 1, derSpieler[spieler].getY());
            int zustand1 = spielkarte[spielKartenIndex1].getZustand();
            int typ1 = spielkarte[spielKartenIndex1].getTyp();

            // Own card open toward x-1: typ 0 at zustand 0 or 2, typ 1 at zustand 0 or 1, typ 2
            // unless zustand 2; the other branches use the same tables with the side turned.
            if (typ == 0 && (zustand == 0 || zustand == 2)) {
                offen = 1;
            }
            if (typ == 1 && (zustand == 0 || zustand == 1)) {
                offen = 1;
            }
            if (typ == 2) {
                if (zustand == 2) {
                    offen = 0;
                }else{
                    offen = 1;
                }
            }
            //Überprüft, ob die Zustände mit dem Nachbarstein übereinstimmen
            if (offen == 1) {
                // The neighbour has to be open toward x+1, using the same rules the DOWN branch
                // applies to the player's own card.
                if (typ1 == 0 && (zustand1 == 0 || zustand1 == 2)) {
                    ergebnis = true;
                }
                if (typ1 == 1 && (zustand1 == 2 || zustand1 == 3)) {
                    ergebnis = true;
                }
                if (typ1 == 2) {
                    if (zustand1 == 0) {
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }
                }
            }
        }

        if (richtung.equals("DOWN")) {
            int spielKartenIndex1 = getSpielKartenIndex(derSpieler[spieler].getX() + 1, derSpieler[spieler].getY());
            int zustand1 = spielkarte[spielKartenIndex1].getZustand();
            int typ1 = spielkarte[spielKartenIndex1].getTyp();

            // Typ 0 is open on the x sides at zustand 0 or 2 and on the y sides at 1 or 3.
            if (typ == 0 && (zustand == 0 || zustand == 2)) {
                offen = 1;
            }
            // For typ 1, each zustand opens two adjacent sides: 0 opens x-1 and y-1, 1 opens x-1
            // and y+1, 2 opens x+1 and y+1, 3 opens x+1 and y-1.
            if (typ == 1 && (zustand == 2 || zustand == 3)) {
                offen = 1;
            }
            if (typ == 2) {
                // Typ 2 is closed on one side only: x-1 at zustand 2, x+1 at 0, y-1 at 1, y+1 at
                // 3.
                if (zustand == 0) {
                    offen = 0;
                }else{
                    offen = 1;
                }
            }
            //Überprüft, ob die Zustände mit dem Nachbarstein übereinstimmen
            if (offen == 1) {
                if (typ1 == 0 && (zustand1 == 0 || zustand1 == 2)) {
                    ergebnis = true;
                }
                if (typ1 == 1 && (zustand1 == 0 || zustand1 == 1)) {
                    ergebnis = true;
                }
                if (typ1 == 2) {
                    if (zustand1 == 2) {
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }
                }
            }
        }

        if (richtung.equals("LEFT")) {
            int spielKartenIndex1 = getSpielKartenIndex(derSpieler[spieler].getX(), derSpieler[spieler].getY() - 1);
            int zustand1 = spielkarte[spielKartenIndex1].getZustand();
            int typ1 = spielkarte[spielKartenIndex1].getTyp();

            if (typ == 0 && (zustand == 1 || zustand == 3)) {
                offen = 1;
            }
            if (typ == 1 && (zustand == 0 || zustand == 3)) {
                offen = 1;
            }
            if (typ == 2) {
                if (zustand == 1) {
                    offen = 0;
                }
                else{
                    offen = 1;
                }
            }
            //Überprüft, ob die Zustände mit dem Nachbarstein übereinstimmen
            if (offen == 1) {
                if (typ1 == 0 && (zustand1 == 1 || zustand1 == 3)) {
                    ergebnis = true;
                }
                if (typ1 == 1 && (zustand1 == 1 || zustand1 == 2)) {
                    ergebnis = true;
                }
                if (typ1 == 2) {
                    if (zustand1 == 3) {
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }
                }
            }
        }

        if (richtung.equals("RIGHT")) {
            int spielKartenIndex1 = getSpielKartenIndex(derSpieler[spieler].getX(), derSpieler[spieler].getY() + 1);
            int zustand1 = spielkarte[spielKartenIndex1].getZustand();
            int typ1 = spielkarte[spielKartenIndex1].getTyp();
            //Überprüft, ob die Zustände übereinstimmen bei eigenen Stein
            if (typ == 0 && (zustand == 1 || zustand == 3)) {
                offen = 1;
            }
            if (typ == 1 && (zustand == 1 || zustand == 2)) {
                offen = 1;
            }
            if (typ == 2) {
                if (zustand == 3) {
                    offen = 0;
                }
                else{
                    offen = 1;
                }
            }
            //Überprüft, ob die Zustände mit dem Nachbarstein übereinstimmen
            if (offen == 1) {
                // Example: moving RIGHT from a typ 1 card with zustand 2 passes the own-card
                // check, but a neighbour of typ 2 with zustand 1 is closed on its y-1 side, so the
                // result is false.
                if (typ1 == 0 && (zustand1 == 1 || zustand1 == 3)) {
                    ergebnis = true;
                }
                if (typ1 == 1 && (zustand1 == 0 || zustand1 == 3)) {
                    ergebnis = true;
                }
                if (typ1 == 2) {
                    if (zustand1 == 1) {
                        ergebnis = false;
                    }else{
                        ergebnis = true;
                    }
                }
            }
        }
        // False if either card is closed on the shared side, or if a typ lies outside 0..2.
        return ergebnis;
    }


    //Return the index of the board card when knowing the x and y
    public int getSpielKartenIndex(int x, int y) {
        // Scans all 50 cards without relying on the layout from init; if two cards share a
        // position, the last one wins.
        int index = -1;

        for (int k = 0; k <= 49; k++) {
            if (spielkarte[k].getX() == x && spielkarte[k].getY() == y) {
                index = k;
            }
        }

        // On no match, -1 is returned after the message, and callers that index spielkarte with it
        // would throw ArrayIndexOutOfBoundsException.
        if (index == -1) {
            System.out.println("KEINE KARTE AN DIESER STELLE");
        }

        return index;
    }

    /**
     * Called after every GUI step. Each reached goal is counted, and the player gets a new goal;
     * the game ends when a player with two counted goals stands on its start corner.
     */
    private void zielErreicht() {
        // Only one player is handled per call, because player 1 is checked only when player 0 is
        // not on its goal.
        if (derSpieler[0].getX() == derSpieler[0].getGoalX() && derSpieler[0].getY() == derSpieler[0].getGoalY()) {
            if (zielcountersp0 < 2) {
                zielcountersp0++;
                // New goals are random in 1..7 on each axis, so they can fall on the current
                // square and be counted again on the next call.
                derSpieler[0].setGoalX((int) (Math.random() * 7) + 1);
                derSpieler[0].setGoalY((int) (Math.random() * 7) + 1);
            } else {
                // After the counter reaches 2, the next goal reached sends the player home to
                // (1,1); reaching (1,1) then meets every condition below.
                derSpieler[0].setGoalX(1);
                derSpieler[0].setGoalY(1);
            }
            // Trace: goals 1 and 2 raise the counter to 2, goal 3 sets the goal to (1,1), and
            // standing on (1,1) with a counter of 2 wins.
            if (zielcountersp0 == 2 && derSpieler[0].getGoalX() == 1 && derSpieler[0].getGoalY() == 1 && derSpieler[0].getX() == derSpieler[0].getGoalX() && derSpieler[0].getY() == derSpieler[0].getGoalY()) {
                dieGui.overview(3, 0);
                // This loop has no exit; each pass calls restart() whenever f2 is true, and then
                // dieGui.waiting().
                while (true) {
                    if (f2 == true) {
                        restart();
                    }
                    dieGui.waiting();
                }
            }
        }
        else if (derSpieler[1].getX() == derSpieler[1].getGoalX() && derSpieler[1].getY() == derSpieler[1].getGoalY()) {
            if (zielcountersp1 < 2) {
                zielcountersp1++;
                derSpieler[1].setGoalX((int) (Math.random() * 7) + 1);
                derSpieler[1].setGoalY((int) (Math.random() * 7) + 1);
            } else {
                // Player 1's home corner is its start square (7,7).
                derSpieler[1].setGoalX(7);
                derSpieler[1].setGoalY(7);
            }
            if (zielcountersp1 == 2 && derSpieler[1].getGoalX() == 7 && derSpieler[1].getGoalY() == 7 && derSpieler[1].getX() == derSpieler[1].getGoalX() && derSpieler[1].getY() == derSpieler[1].getGoalY()) {
                dieGui.overview(3, 1);
                while (true) {
                    if (f2 == true) {
                        restart();
                    }
                    dieGui.waiting();
                }
            }
        }
        // Sends both counters to the GUI after every check, whether or not a goal was reached.
        dieGui.zielgeneration(zielcountersp0, zielcountersp1);
    }

    /**
     * Hides the current window, drops this game's reference to it and creates a new GUI; System.gc
     * only asks for a collection.
     */
    public void restart() {
        dieGui.frame.setVisible(false);
        dieGui = null;
        new GUI();
        System.gc();
    }
}
