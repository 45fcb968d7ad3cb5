/**
 * Holds one player's board position, current goal and a card index as plain fields with getters
 * and setters. The goal comes from the constructor, and Spiel sets the position and the card index
 * after construction. Spiel changes the goal each time the player reaches it.
 */
public class Spieler {

                /**
                 * Until setX and setY are called, both coordinates are 0, which pruefeZiel treats
                 * as the border and refuses every move.
                 */
                private int posX;
                private int posY;
                /**
                 * Spiel sets this to the spielkarte index of the card under the player's start
                 * square.
                 */
                private int karte;
                private int goalposX;
                private int goalposY;

                public Spieler(int goalposX, int goalposY) {
                    this.goalposX = goalposX;
                    this.goalposY = goalposY;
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

                //Return the goal's coordinates of the characters
                public int getGoalX() {
                    return goalposX;
                }
                public int getGoalY() {
                    return goalposY;
                }

                //Set the goal's coordinates of the characters
                public void setGoalX(int goalposX){
                    this.goalposX = goalposX;
                }
                public void setGoalY(int goalposY){
                    this.goalposY = goalposY;
                }

                public int getKarte(){
                    return karte;
            }
                public void setKarte(int karte){
                    this.karte = karte;
                }
            }
