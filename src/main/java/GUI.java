/*
 * Builds and drives the window of a sliding-maze board game: a 9×9 grid of 111-pixel tile labels
 * in a layered pane, with player markers and goal markers drawn on higher layers above the tiles.
 * Tile images come from the card array in Spiel, whose X is the grid row and Y the column. A spare
 * card sits in the top-right corner cell; A moves it clockwise around the border, D rotates it and
 * schieben pushes it into a row or column. aendern and gehen block, polling every 50 ms, until key
 * actions from EventReceiver change gültig or arrowkeys. The shared state is the field grid
 * together with kartenindex, direction and gültig.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;

public class GUI
{

	private EventReceiver derReceiver; 		// Eingabeverarbeitung
	Spiel dasSpiel;							// Spielablauf verwalten
	public JFrame frame;					// Haupt-Graphikobjekt
	private JLabel [] [] field;				// Spielfeld
	private JLabel [] spieler;				// Repräsentation des Spielers
	private JLabel zielsp0, zielsp1;		// Zielpunkt 
	private JLayeredPane layeredPane;		//LayerdPane
	
	private ImageIcon straight_left_right;	// Gerade  -
	private ImageIcon straight_up_down;		// Gerade  |
	
	private ImageIcon curve_up;				// Kurve
	private ImageIcon curve_right;			// Kurve
	private ImageIcon curve_down;			// Kurve
	private ImageIcon curve_left;			// Kurve
	
	private ImageIcon intersection_up;		// 3-Wege
	private ImageIcon intersection_right;	// 3-Wege
	private ImageIcon intersection_down;	// 3-Wege
	private ImageIcon intersection_left;	// 3-Wege
	
	private ImageIcon blank;				// Blank
	private ImageIcon brick;				// Ziegelmauer
	
	private ImageIcon cardholder;			// Ablage wo die nicht benutzte Karte platziert wird.
	
	private ImageIcon ispieler0, ispieler1;	// Positionsmarker
	
	private Font font;						// Font für Spielerziele
		
	/**
	 * False while the constructor builds the grid, so generation creates new JLabels; after it is
	 * set true, generation only swaps icons on the existing labels and also repositions both
	 * player markers.
	 */
	private boolean initialgeneration = false;
	/**
	 * Values 0 to 3 mean down, left, up and right along the border; a() advances the spare card in
	 * this direction.
	 */
	private int direction = 0;				// Bewegungsrichtung
	private int kartenindex = 0;			// Index der aktuell handhabbaren Spielkarte.
	/**
	 * Set by schieben after a shift at an allowed slot and cleared at the end of gehen; aendern
	 * waits for it to become true.
	 */
	public boolean gültig = false;			// Wurde die Karte an einer gültigen Position eingeschoben?
	
	// main-Methode erzeugt ein GUI-Objekt.
	public static void main( String[] args )
	{
		// The constructor does not return until dasSpiel.ablauf() returns, so the game runs on the
		// thread that called main.
		new GUI();
	}
	
	
	public GUI()
	{
		// Spiel must exist before the grid loop below, because generation reads
		// dasSpiel.spielkarte to choose each tile image.
		dasSpiel = new Spiel(this);
		frame = new JFrame();
		field = new JLabel[9][9];
		spieler = new JLabel[2];
		layeredPane = new JLayeredPane();
		frame.setContentPane(layeredPane);
		
		// Created after the frame, since EventReceiver binds its keys on frame's root pane.
		derReceiver = new EventReceiver(this);
		
		straight_left_right = new ImageIcon(getClass().getResource("/tiles/straight_left_right.png"));
		
		straight_up_down = new ImageIcon(getClass().getResource("/tiles/straight_up_down.png"));
		
		curve_up = new ImageIcon(getClass().getResource("/tiles/curve_up.png"));
		curve_right = new ImageIcon(getClass().getResource("/tiles/curve_right.png"));
		curve_down = new ImageIcon(getClass().getResource("/tiles/curve_down.png"));
		curve_left = new ImageIcon(getClass().getResource("/tiles/curve_left.png"));
		
		intersection_up = new ImageIcon(getClass().getResource("/tiles/intersection_up.png"));
		intersection_right = new ImageIcon(getClass().getResource("/tiles/intersection_right.png"));
		intersection_down = new ImageIcon(getClass().getResource("/tiles/intersection_down.png"));
		intersection_left = new ImageIcon(getClass().getResource("/tiles/intersection_left.png"));
		
		blank = new ImageIcon(getClass().getResource("/tiles/blank.png"));
		brick = new ImageIcon(getClass().getResource("/tiles/brick.png"));
		
		cardholder = new ImageIcon(getClass().getResource("/tiles/cardholder.png"));
		
		ispieler0 = new ImageIcon(getClass().getResource("/tiles/ispieler0.png"));
		ispieler1 = new ImageIcon(getClass().getResource("/tiles/ispieler1.png"));
		
		frame.setResizable(false);
		// 1110-105 = 1005 by 1116-91 = 1025 pixels, a little more than the 9·111 = 999-pixel
		// board.
		frame.setSize(1110-105, 1116-91);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setTitle("Bewegliches Labyrinth");
		frame.setIconImage(new ImageIcon(getClass().getResource("/tiles/intersection_right.png")).getImage());
		
		
		// Numbers the 7×7 interior cells row by row, 0 to 48, as indices into dasSpiel.spielkarte;
		// the spare card at (0,8) uses index 49.
		int counter = 0;
		for(int i = 0;i<=8;i++)
		{
			for(int j=0;j<=8;j++)
			{
				// Border cells at odd positions and at three corners get bricks; those at even
				// positions 2, 4 and 6 stay blank. For example, in row 0, j=1 gives brick and j=2
				// gives blank. The blank cells are the slots where the spare card can be pushed
				// in.
				if ( j==0||j==8||i==0||i==8 )		//wenn Rand, dann wird eine Mauer, ein leeres Feld oder die Ablage erzeugt
				{
					// The top-right corner shows the spare card 49, drawn like any interior tile.
					if (i==0&&j==8)	
					{ 
						generation(0,8,49);
					}
					else if ((i==0&&j%2!= 0)||i==0&&j==0)
					{field[i][j] = new JLabel(brick);}
						
					else if ((i==8&&j%2!=0)||i==8&&j==0||i==8&&j==8)
					{field[i][j] = new JLabel(brick);}
						
					else if(j==0&&i%2!=0) 
					{field[i][j] = new JLabel(brick);}
					
					else if(j==8&&i%2!=0) 
					{field[i][j] = new JLabel(brick);}
										
					else 
					{	
						field[i][j] = new JLabel(blank);
					}
					
					// Column j sets the pixel x and row i sets the pixel y, the same convention
					// generation uses for field[x][y].
					field[i][j].setBounds(j*111,i*111,111,111);
				}
				else
				{
					generation(i,j,counter);
					if (counter==49){generation(0,8,counter);}
					counter++;
				}
				// Each label is added once; later updates change its icon instead of replacing the
				// label, which is why generation switches to setIcon after setup.
				layeredPane.add(field[i][j], JLayeredPane.DEFAULT_LAYER);
			}
		}
		
		spieler[0] = new JLabel(ispieler0);
		// 152 = 1·111 + 41, the marker offset spielergeneration uses, so player 0 starts drawn on
		// cell (1,1).
		spieler[0].setBounds(152,152,30,30);
		layeredPane.add(spieler[0], JLayeredPane.MODAL_LAYER);
		spieler[1] = new JLabel(ispieler1);
		spieler[1].setBounds(819,819,30,30);
		layeredPane.add(spieler[1], JLayeredPane.MODAL_LAYER);
		
	    font = new Font(                           // Schriftart
                "Arial", Font.BOLD, 30); 

		zielsp0 = new JLabel("O");
		zielsp0.setFont(font);
		zielsp0.setForeground(Color.RED);
		zielsp1 = new JLabel("O");
		zielsp1.setFont(font);
		zielsp1.setForeground(Color.BLUE);
		// Both flags are 0 here, so both goals show as "O".
		zielgeneration(0,0);
		layeredPane.add(zielsp0, JLayeredPane.PALETTE_LAYER);
		layeredPane.add(zielsp1, JLayeredPane.PALETTE_LAYER);
		// From here on, generation updates labels in place and redraws the player markers.
		initialgeneration = true;
		frame.setVisible(true);
		
		// startet den Spielablauf
		dasSpiel.ablauf();
	}
    
	
	public void aendern(int spieler)
	{
        overview(1,spieler);//den spieler und seinen spielzug anzeigen
		// The spare card starts on the holder at (0,8), and from there clockwise travel runs down
		// the right column, which direction 0 encodes.
		direction = 0;      //erleichtert die Verschiebelogik von handhabbaren Spielkarte
		// The card currently on the holder becomes the one A, D and ENTER act on.
		kartenindex = dasSpiel.getSpielKartenIndex(0, 8);   //ermittelt Kartenindex
		derReceiver.drehenbewegen = true;               //Aktiviert die Tasten zum handhaben der Karte
		
		// Polls until the ENTER action, through schieben, sets gültig; while dasSpiel.f2 is set,
		// each pass calls restart.
		while (gültig == false)
		{
			waiting();
                        if(dasSpiel.f2)		//F2: Spiel neu starten
                        {
                        	dasSpiel.restart();
                        }
		}
	}
	
	/* 
	 * Dreht die handhabbare Spielkarte im Uhrzeigersinn.
	 * 
	 * Zum handhabbaren Spielkartenobjekt wird der Zustand ermittelt,
	 * der wird gedreht und dann der Spielkarte mitgeteilt.
	 * Die generation-Methode sorgt dann dafür, dass das Spielfeld neu angezeigt wird.
	 */
	public void d(){
		// Keeps the state in 0 to 3: 3 becomes 4 and then 0, so four presses return the card to
		// its start; the redraw uses the card's own position.
		int zustand = dasSpiel.spielkarte[kartenindex].getZustand();
		if(zustand<=3)zustand++;
		if(zustand==4)zustand=0;
		dasSpiel.spielkarte[kartenindex].setZustand(zustand);
		generation(dasSpiel.spielkarte[kartenindex].getX(),dasSpiel.spielkarte[kartenindex].getY(),kartenindex); 
	}
	
	/* Verschiebt die handhabbare Spielkarte im Uhrzeigersinn um zwei Felder entlang des Randes.
	 * Das Feld oben rechts ist die Spielkarten-Ablage.
	 */
	 
	public void a(){
		
		//handl das alte Feld wo sich die Karte befand
		if (dasSpiel.spielkarte[kartenindex].getX() == 0 && dasSpiel.spielkarte[kartenindex].getY() == 8) {
			// The spare card can only stand on the holder or on a blank border slot, so the cell
			// it leaves gets back the matching image.
			field[0][8].setIcon(cardholder); 
		}
		else {
			field[dasSpiel.spielkarte[kartenindex].getX()][dasSpiel.spielkarte[kartenindex].getY()].setIcon(blank);
		}
		//erzeuge neues feld wo die Karte sich hinbewegt.
		if(direction==0){				// geht nach unten
			if(dasSpiel.spielkarte[kartenindex].getX()<8)
				dasSpiel.spielkarte[kartenindex].setX(dasSpiel.spielkarte[kartenindex].getX()+2);
			// Reaching a corner switches direction inside the same call, so the next block moves
			// the card again and corners are skipped; from (6,8), for example, X becomes 8,
			// direction becomes 1 and Y drops to 6, landing on (8,6).
			if(dasSpiel.spielkarte[kartenindex].getX()==8)
				direction=1;
		}
		if(direction==1){				// geht nach links
			if(dasSpiel.spielkarte[kartenindex].getY()>0)
				dasSpiel.spielkarte[kartenindex].setY(dasSpiel.spielkarte[kartenindex].getY()-2);
			if(dasSpiel.spielkarte[kartenindex].getY()==0)
				direction=2;
		}
		if(direction==2){				// geht nach oben
			if(dasSpiel.spielkarte[kartenindex].getX()>0)
				dasSpiel.spielkarte[kartenindex].setX(dasSpiel.spielkarte[kartenindex].getX()-2);
			if(dasSpiel.spielkarte[kartenindex].getX()==0)
				direction=3;
		}
		// Because this block comes last, a card at (0,6) moves to (0,8) without re-entering the
		// down block, so each lap of twelve border slots ends back on the holder.
		if(direction==3){				// geht nach rechts
			if(dasSpiel.spielkarte[kartenindex].getY()<8)
				dasSpiel.spielkarte[kartenindex].setY(dasSpiel.spielkarte[kartenindex].getY()+2);
			if(dasSpiel.spielkarte[kartenindex].getY()==8)
				direction=0;
		}
		//erzeuge das neue Feld mit dem handhabbaren Stein
		generation(dasSpiel.spielkarte[kartenindex].getX(),dasSpiel.spielkarte[kartenindex].getY(),kartenindex);	
	}
	
	/* Prüft, ob die handhabbare Karte an einer gültigen Randposition liegt (nicht in einer Ecke).
	 * Ist das der Fall, wird die betroffene Reihe oder Spalte um ein Feld verschoben;
	 * die herausgeschobene Karte wandert auf die Ablage oben rechts.
	 */
	public void schieben()
	{
		// Only the holder (0,8) and the corners are refused here; any other position a() can
		// produce is an even border slot.
		if(dasSpiel.spielkarte[kartenindex].getX() == 0)
			{if(dasSpiel.spielkarte[kartenindex].getY() != 0 && dasSpiel.spielkarte[kartenindex].getY() != 8)
				{gültig = true;}
			else {gültig = false;}}
		else if(dasSpiel.spielkarte[kartenindex].getX() == 8)
			{if(dasSpiel.spielkarte[kartenindex].getY() != 0 && dasSpiel.spielkarte[kartenindex].getY() != 8)
				{gültig = true;}
			else {gültig = false;}}
		else {gültig = true;}
		
		if(gültig)
		{  derReceiver.drehenbewegen = false;
			// All indices are read before any card moves, since after the first move two cards
			// share a position and the position lookups would become ambiguous.
			int [] indices = new int[9];
			if(dasSpiel.spielkarte[kartenindex].getX() == 0)          //Karte oben: Spalte nach unten schieben
			{int y = dasSpiel.spielkarte[kartenindex].getY();
				 // Trace for a card inserted at (0,2): the cards from rows 0 to 7 of column 2 move
				 // to rows 1 to 8, then the one that came from row 7 is sent to the holder (0,8),
				 // and (0,2) is drawn blank again.
				 for(int k = 0; k <= 7; k++)
				{indices[k] = dasSpiel.getSpielKartenIndex(k,y);
				}
				 for(int k = 0; k <= 7; k++)
				{
					dasSpiel.spielkarte[indices[k]].setX(k+1);
					// The card that leaves the board is not drawn at row 8, which keeps the border
					// slot blank.
					if (k!=7) 
					{generation(dasSpiel.spielkarte[indices[k]].getX(),dasSpiel.spielkarte[indices[k]].getY(),indices[k]);}
				}
				dasSpiel.spielkarte[indices[7]].setX(0);
				dasSpiel.spielkarte[indices[7]].setY(8);
				field[0][y].setIcon(blank);
				// The card that was pushed out becomes the new spare card on the holder.
				generation(0,8,dasSpiel.getSpielKartenIndex(0,8));
			}
			// After the block above, the inserted card's X is 1, so this test and the two below
			// fail and only one shift runs per call.
			if(dasSpiel.spielkarte[kartenindex].getX() == 8)          //Karte unten: Spalte nach oben schieben
			{int y = dasSpiel.spielkarte[kartenindex].getY();
				 // Mirror of the top case: rows 8 down to 1 move up by one, and the card from row
				 // 1 goes to the holder.
				 for(int k = 8; k >= 1; k--)
				{indices[k] = dasSpiel.getSpielKartenIndex(k,y);
				}
				 for(int k = 8; k >= 1; k--)
				{
					dasSpiel.spielkarte[indices[k]].setX(k-1);
					if (k!=1) 
					{generation(dasSpiel.spielkarte[indices[k]].getX(),dasSpiel.spielkarte[indices[k]].getY(),indices[k]);}
				}
				dasSpiel.spielkarte[indices[1]].setX(0);
				dasSpiel.spielkarte[indices[1]].setY(8);
				field[8][y].setIcon(blank);
				generation(0,8,dasSpiel.getSpielKartenIndex(0,8));
			}
			// Same scheme along a row: columns 0 to 7 of row x move right, and the card from
			// column 7 leaves to the holder.
			if(dasSpiel.spielkarte[kartenindex].getY() == 0)          //Karte links: Reihe nach rechts schieben
			{int x = dasSpiel.spielkarte[kartenindex].getX();
				 for(int k = 0; k <= 7; k++)
				{indices[k] = dasSpiel.getSpielKartenIndex(x,k);
				}
				 for(int k = 0; k <= 7; k++)
				{
					dasSpiel.spielkarte[indices[k]].setY(k+1);
					if (k!=7) 
					{generation(dasSpiel.spielkarte[indices[k]].getX(),dasSpiel.spielkarte[indices[k]].getY(),indices[k]);}
				}
				dasSpiel.spielkarte[indices[7]].setX(0);
				dasSpiel.spielkarte[indices[7]].setY(8);
				field[x][0].setIcon(blank);
				generation(0,8,dasSpiel.getSpielKartenIndex(0,8));
			}
			// Columns 8 down to 1 move left, and the card from column 1 leaves to the holder.
			if(dasSpiel.spielkarte[kartenindex].getY() == 8)          //Karte rechts: Reihe nach links schieben
			{int x = dasSpiel.spielkarte[kartenindex].getX();
				 for(int k = 8; k >= 1; k--)
				{indices[k] = dasSpiel.getSpielKartenIndex(x,k);
				}
				 for(int k = 8; k >= 1; k--)
				{
					dasSpiel.spielkarte[indices[k]].setY(k-1);
					if (k!=1) 
					{generation(dasSpiel.spielkarte[indices[k]].getX(),dasSpiel.spielkarte[indices[k]].getY(),indices[k]);}
				}
				dasSpiel.spielkarte[indices[1]].setX(0);
				dasSpiel.spielkarte[indices[1]].setY(8);
				field[x][8].setIcon(blank);
				generation(0,8,dasSpiel.getSpielKartenIndex(0,8));
			}
		}
	}
	
	/**
	 * Puts the window into walking mode for the given player and waits until an ENTER press, with
	 * gültig already true, clears arrowkeys.
	 */
	public void gehen(int spieler)
	{
		overview(2,spieler);
		derReceiver.spieler = spieler;
		derReceiver.arrowkeys = true;
		
		while (derReceiver.arrowkeys)
		{
			waiting();
			if(dasSpiel.f2)
            {dasSpiel.restart();}
		}
		// Resets the flag so that the next aendern waits for a new shift.
		gültig = false;
	}
	
	public void up(int i) 
	{
		// pruefeZiel decides whether the move is allowed; because X is the row, moving up
		// decrements X and moving down increments it.
		if(dasSpiel.pruefeZiel("UP", i))
		{  
			dasSpiel.derSpieler[i].setX(dasSpiel.derSpieler[i].getX()-1);	
			setSpieler(i);
		}
	}
	
	public void down(int i) 
	{
		if(dasSpiel.pruefeZiel("DOWN",i))
		{  
			dasSpiel.derSpieler[i].setX(dasSpiel.derSpieler[i].getX()+1);
			setSpieler(i);
		}
		
	}
	
	public void left(int i) 
	{
		if(dasSpiel.pruefeZiel("LEFT",i))
		{
			dasSpiel.derSpieler[i].setY(dasSpiel.derSpieler[i].getY()-1);
			setSpieler(i);
		}
	}
	
	public void right(int i) 
	{
		if(dasSpiel.pruefeZiel("RIGHT",i))
		{  
			dasSpiel.derSpieler[i].setY(dasSpiel.derSpieler[i].getY()+1);
			setSpieler(i);
		}
	}
	
	private void setSpieler(int i)
	{
		// Records which card the player now stands on, so that generation can carry the marker
		// along when a shift moves that card.
		dasSpiel.derSpieler[i].setKarte(dasSpiel.getSpielKartenIndex(dasSpiel.derSpieler[i].getX(),dasSpiel.derSpieler[i].getY()));
		spielergeneration(i);
	}
	
	private void generation(int x, int y, int index)//erzeuge neues feld
	{
		// Tile type 0 is a straight (states 0 and 2 vertical, 1 and 3 horizontal), type 1 a curve
		// and type 2 a three-way junction, each with one image per state 0 to 3.
		if(initialgeneration == false)
		{
			if(dasSpiel.spielkarte[index].getTyp()==0)
			{
				if(dasSpiel.spielkarte[index].getZustand()==0||dasSpiel.spielkarte[index].getZustand()==2)
					field[x][y]= new JLabel(straight_up_down);
				if(dasSpiel.spielkarte[index].getZustand()==1||dasSpiel.spielkarte[index].getZustand()==3)
					field[x][y]= new JLabel(straight_left_right);
			}
			if(dasSpiel.spielkarte[index].getTyp()==1)
			{
				if(dasSpiel.spielkarte[index].getZustand()==0)
					field[x][y]= new JLabel(curve_up);
				if(dasSpiel.spielkarte[index].getZustand()==1)
					field[x][y]= new JLabel(curve_right);
				if(dasSpiel.spielkarte[index].getZustand()==2)
					field[x][y]= new JLabel(curve_down);
				if(dasSpiel.spielkarte[index].getZustand()==3)
					field[x][y]= new JLabel(curve_left);
			}
			if(dasSpiel.spielkarte[index].getTyp()==2)
			{
				if(dasSpiel.spielkarte[index].getZustand()==0)
					field[x][y]= new JLabel(intersection_up);
				if(dasSpiel.spielkarte[index].getZustand()==1)
					field[x][y]= new JLabel(intersection_right);
				if(dasSpiel.spielkarte[index].getZustand()==2)
					field[x][y]= new JLabel(intersection_down);
				if(dasSpiel.spielkarte[index].getZustand()==3)
					field[x][y]= new JLabel(intersection_left);
			}
			// x is the row and y the column, so y sets the pixel x.
			field[x][y].setBounds(y*111,x*111,111,111);
		}
		if(initialgeneration == true)
		{
			if(dasSpiel.spielkarte[index].getTyp()==0)
			{
				if(dasSpiel.spielkarte[index].getZustand()==0||dasSpiel.spielkarte[index].getZustand()==2)
					field[x][y].setIcon(straight_up_down);
				if(dasSpiel.spielkarte[index].getZustand()==1||dasSpiel.spielkarte[index].getZustand()==3)
					field[x][y].setIcon(straight_left_right);
			}
			if(dasSpiel.spielkarte[index].getTyp()==1)
			{
				if(dasSpiel.spielkarte[index].getZustand()==0)
					field[x][y].setIcon(curve_up);
				if(dasSpiel.spielkarte[index].getZustand()==1)
					field[x][y].setIcon(curve_right);
				if(dasSpiel.spielkarte[index].getZustand()==2)
					field[x][y].setIcon(curve_down);
				if(dasSpiel.spielkarte[index].getZustand()==3)
					field[x][y].setIcon(curve_left);
			}
			if(dasSpiel.spielkarte[index].getTyp()==2)
			{
				if(dasSpiel.spielkarte[index].getZustand()==0)
					field[x][y].setIcon(intersection_up);
				if(dasSpiel.spielkarte[index].getZustand()==1)
					field[x][y].setIcon(intersection_right);
				if(dasSpiel.spielkarte[index].getZustand()==2)
					field[x][y].setIcon(intersection_down);
				if(dasSpiel.spielkarte[index].getZustand()==3)
					field[x][y].setIcon(intersection_left);	
			}
			// After any redraw, both players take the coordinates of the card they stand on, so a
			// row or column shift moves them with their cards.
			dasSpiel.derSpieler[0].setX(dasSpiel.spielkarte[dasSpiel.derSpieler[0].getKarte()].getX());
			dasSpiel.derSpieler[0].setY(dasSpiel.spielkarte[dasSpiel.derSpieler[0].getKarte()].getY());	
			
			dasSpiel.derSpieler[1].setX(dasSpiel.spielkarte[dasSpiel.derSpieler[1].getKarte()].getX());
			dasSpiel.derSpieler[1].setY(dasSpiel.spielkarte[dasSpiel.derSpieler[1].getKarte()].getY());
			
			spielergeneration(0);
			spielergeneration(1);
		}
	}
	
	private void spielergeneration(int i)
	{
		// Places the 30-pixel marker 41 pixels into the cell; for example, row 3, column 5 gives
		// pixel x = 5·111 + 41 = 596 and y = 3·111 + 41 = 374.
		spieler[i].setBounds(dasSpiel.derSpieler[i].getY()*111+(111-70),dasSpiel.derSpieler[i].getX()*111+(111-70),30,30);
	}
	
	public void zielgeneration(int zielerreichtspieler0, int zielerreichtspieler1)//positioniert die Zielmarkierungen der Spieler
	{
		// Default horizontal inset for the "O" marker; it is reduced to 31 for the wider "Ziel"
		// text.
		int offset0 = ( 111-67 );
		int offset1 = ( 111-67 );
		// The text changes only when player 0's goal is (1,1) and the flag passed is exactly 2;
		// player 1 uses (7,7) below.
		if(dasSpiel.derSpieler[0].getGoalX() == 1 && dasSpiel.derSpieler[0].getGoalY() == 1 && zielerreichtspieler0 ==2)
		{
			zielsp0.setText("Ziel");
			offset0 = ( 111-80 );	
		}
		
		if(dasSpiel.derSpieler[1].getGoalX() == 7 && dasSpiel.derSpieler[1].getGoalY() == 7 && zielerreichtspieler1 ==2)
		{
			zielsp1.setText("Ziel");
			offset1 = ( 111-80 );
		}
		
		// For example, a goal at row 3, column 2 with the default inset gives x = 2·111 + 44 = 266
		// and y = 3·111 + 4 = 337.
		zielsp0.setBounds(dasSpiel.derSpieler[0].getGoalY()*111+offset0, dasSpiel.derSpieler[0].getGoalX()*111+4, 60, 110);		//111 Feldgröße
		zielsp1.setBounds(dasSpiel.derSpieler[1].getGoalY()*111+offset1, dasSpiel.derSpieler[1].getGoalX()*111+4, 60, 110);
	}

	public void overview(int modus,int spieler)//Methode zeigt im Fenstertitel an, welcher Spieler was tun soll (Ändern, Gehen, Gewonnen)
	{
		// Mode 1 is changing the maze, 2 walking, 3 winning; other modes or player values leave
		// the title unchanged.
		if(modus == 1)
		{
			if(spieler == 0){frame.setTitle("Bewegliches Labyrinth                   Spieler 1 (rot) : Labyrinth \u00e4ndern                    A = Im Uhrzeigersinn bewegen    D = Im Uhrzeigersinn drehen    Fertig = ENTER");}
			if(spieler == 1){frame.setTitle("Bewegliches Labyrinth                   Spieler 2 (blau) : Labyrinth \u00e4ndern                    A = Im Uhrzeigersinn bewegen    D = Im Uhrzeigersinn drehen    Fertig = ENTER");}
		}
		if(modus == 2)
		{	
			if(spieler == 0){frame.setTitle("Bewegliches Labyrinth                   Spieler 1 (rot) : Im Labyrinth gehen                 Benutze die Pfeiltasten um zu navigieren");}
			if(spieler == 1){frame.setTitle("Bewegliches Labyrinth                   Spieler 2 (blau) : Im Labyrinth gehen                 Benutze die Pfeiltasten um zu navigieren");}
		}
		if(modus == 3)
		{	
			if(spieler == 0){frame.setTitle("Bewegliches Labyrinth                   S P I E L E R   1    G E W I N N T                    Dr\u00fccke F2, um ein neues Spiel zu starten");}
			if(spieler == 1){frame.setTitle("Bewegliches Labyrinth                   S P I E L E R   2    G E W I N N T                    Dr\u00fccke F2, um ein neues Spiel zu starten");}
		}
	}
	
	public void waiting() //kurze Pause in den Warteschleifen
	{  
		try 
		{
			// A 50 ms pause per pass in the polling loops; any exception, including an interrupt,
			// is ignored and the loop keeps polling.
			Thread.sleep(50);
		}
		catch (Exception e ){
			
		}
		
	}
	
	
}
