import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/*
 * Startet das Spiel wie die README (GUI.main), drückt seine Tasten über die
 * Tastenbelegung des Fensters und liest ab, was das Fenster zeigt.
 */
public class LabyrinthTest
{
	// Bilder einer Karte in der Reihenfolge, in der D sie im Uhrzeigersinn dreht
	private static final List<String> DREHUNG = List.of(
			"curve_up", "curve_right", "curve_down", "curve_left", "curve_up",
			"intersection_up", "intersection_right", "intersection_down", "intersection_left", "intersection_up",
			"straight_up_down", "straight_left_right", "straight_up_down");
	// Bilder, deren Weg nach oben offen ist
	private static final List<String> OBEN_OFFEN = List.of("straight_up_down", "curve_up", "curve_right",
			"intersection_up", "intersection_right", "intersection_left");

	private static final String AENDERN = "Labyrinth \u00e4ndern", GEHEN = "Im Labyrinth gehen";
	private static final int A = KeyEvent.VK_A, D = KeyEvent.VK_D, ENTER = KeyEvent.VK_ENTER;

	@Test
	public void spielStartet() throws Exception
	{
		JFrame f = starte();
		assertTrue(f.getTitle().startsWith("Bewegliches Labyrinth"));
		// There are 9 × 9 = 81 tiles, plus two player markers and two goal labels.
		assertEquals(81 + 2 + 2, f.getContentPane().getComponentCount());	// Felder, Spieler, Ziele
		assertEquals("brick", feld(f, 0, 0));
		assertEquals("blank", feld(f, 0, 2));
		assertEquals("brick", feld(f, 8, 8));
		for (int x = 1; x <= 7; x++)
			for (int y = 1; y <= 7; y++)
				assertTrue(DREHUNG.contains(feld(f, x, y)));
		assertEquals("curve_down", feld(f, 1, 1));
		assertTrue(DREHUNG.contains(feld(f, 0, 8)));		// die freie Karte liegt auf der Ablage
		assertEquals("1,1", spieler(f, 0));
		assertEquals("7,7", spieler(f, 1));
		assertTrue(ziel(f, Color.RED).startsWith("O "));
		assertTrue(ziel(f, Color.BLUE).startsWith("O "));
	}

	@Test
	public void dDrehtDieFreieKarte() throws Exception
	{
		JFrame f = starte();
		for (int i = 0; i < 4; i++)
		{
			String vorher = feld(f, 0, 8);
			taste(f, D);
			// Each group in DREHUNG repeats its first image at the end, so indexOf + 1 also gives
			// the image after a full turn.
			assertEquals(DREHUNG.get(DREHUNG.indexOf(vorher) + 1), feld(f, 0, 8));
		}
	}

	@Test
	public void aBewegtDieFreieKarteAmRand() throws Exception
	{
		JFrame f = starte();
		String karte = feld(f, 0, 8);
		taste(f, A);
		assertEquals(karte, feld(f, 2, 8));
		assertEquals("cardholder", feld(f, 0, 8));
		taste(f, A, A, A);						// über die Ecke unten rechts hinweg
		assertEquals(karte, feld(f, 8, 6));
		assertEquals("brick", feld(f, 8, 8));
		assertEquals("blank", feld(f, 2, 8));
	}

	@Test
	public void enterSchiebtDieKarteEin() throws Exception
	{
		JFrame f = starte();
		List<String> brett = alleFelder(f);
		taste(f, ENTER);						// auf der Ablage bewirkt ENTER nichts
		assertEquals(brett, alleFelder(f));
		zumLinkenRandDerReiheZwei(f);
		assertTrue(f.getTitle().contains(AENDERN));
		Spiel spiel = spiel(f);
		// The test puts player 2 inside row two, so pushing that row must carry the marker one
		// column further.
		spiel.derSpieler[1].setKarte(spiel.getSpielKartenIndex(2, 3));	// Spieler 2 steht auf (2,3)
		List<String> reihe = new ArrayList<>();
		for (int y = 0; y <= 7; y++)
			reihe.add(feld(f, 2, y));
		taste(f, ENTER);
		warteAufTitel(f, "Spieler 1 (rot) : " + GEHEN);
		for (int y = 0; y <= 6; y++)
			assertEquals(reihe.get(y), feld(f, 2, y + 1));
		// The card pushed off the far end of the row becomes the new free card on the holder.
		assertEquals(reihe.get(7), feld(f, 0, 8));
		assertEquals("blank", feld(f, 2, 0));
		assertEquals("2,4", spieler(f, 1));
	}

	@Test
	public void spielerGehtNurDurchOffeneWege() throws Exception
	{
		JFrame f = starte();
		schiebeNachObenOffenEin(f);
		taste(f, KeyEvent.VK_UP);				// oben ist der Rand
		assertEquals("1,1", spieler(f, 0));
		taste(f, KeyEvent.VK_DOWN);				// (1,1) ist nach unten offen, (2,1) nach oben
		assertEquals("2,1", spieler(f, 0));
	}

	@Test
	public void enterGibtDenZugWeiter() throws Exception
	{
		JFrame f = starte();
		taste(f, A, ENTER);
		warteAufTitel(f, "Spieler 1 (rot) : " + GEHEN);
		taste(f, ENTER);
		warteAufTitel(f, "Spieler 2 (blau) : " + AENDERN);
		taste(f, A, ENTER);
		warteAufTitel(f, "Spieler 2 (blau) : " + GEHEN);
		taste(f, ENTER);
		warteAufTitel(f, "Spieler 1 (rot) : " + AENDERN);
	}

	@Test
	public void dreiZieleUndDieEckeGewinnen() throws Exception
	{
		JFrame f = starte();
		Spieler rot = spiel(f).derSpieler[0];
		setzeZiel(rot, 1, 1);					// 1. Ziel: nach dem Schieben erreicht
		schiebeNachObenOffenEin(f);
		taste(f, KeyEvent.VK_DOWN);
		setzeZiel(rot, 1, 1);					// nicht erreicht
		taste(f, ENTER);
		warteAufTitel(f, "Spieler 2 (blau) : " + AENDERN);
		// Red stands on (2,1) in row two; after player 2 pushes, Red's marker is expected on the
		// holder square.
		setzeZiel(rot, 0, 8);					// 2. Ziel: Spieler 2 schiebt Rot mit der Karte auf die Ablage
		taste(f, A, ENTER);
		warteAufTitel(f, "Spieler 2 (blau) : " + GEHEN);
		assertEquals("0,8", spieler(f, 0));
		taste(f, ENTER);
		warteAufTitel(f, "Spieler 1 (rot) : " + AENDERN);
		setzeZiel(rot, 2, 1);					// 3. Ziel: Rot kommt mit der Karte auf (2,1) zurück
		schiebeNachObenOffenEin(f);
		assertEquals("2,1", spieler(f, 0));
		assertEquals("Ziel 1,1", ziel(f, Color.RED));
		taste(f, KeyEvent.VK_UP, ENTER);		// zurück in die Ecke
		assertTrue(warte(() -> f.getTitle().contains("S P I E L E R   1    G E W I N N T")));
		neuesSpiel(f);
		assertFalse(f.isVisible());
	}

	@Test
	public void f2StartetEinNeuesSpiel() throws Exception
	{
		JFrame f = starte();
		taste(f, A, ENTER);
		warteAufTitel(f, GEHEN);
		JFrame neu = neuesSpiel(f);
		assertFalse(f.isVisible());
		assertTrue(DREHUNG.contains(feld(neu, 0, 8)));
		assertEquals("1,1", spieler(neu, 0));
	}

	// Die Regeln des Gehens, auf Karten, die der Test an ihren Platz legt
	@Test
	public void pruefeZielLaesstNurOffeneWegeZu()
	{
		// Built without a GUI, so the test can place cards directly in the array.
		Spiel spiel = new Spiel(null);
		Spieler rot = spiel.derSpieler[0], blau = spiel.derSpieler[1];
		lege(spiel, new Spielkarte(2, 0, 2, 2));	// 3-Wege, unten zu
		lege(spiel, new Spielkarte(1, 0, 2, 3));	// Kurve oben-links
		rot.setX(2);
		rot.setY(2);
		assertTrue(spiel.pruefeZiel("RIGHT", 0));
		assertFalse(spiel.pruefeZiel("DOWN", 0));		// die eigene Karte ist zu
		lege(spiel, new Spielkarte(1, 1, 2, 3));	// Kurve oben-rechts
		assertFalse(spiel.pruefeZiel("RIGHT", 0));		// die Nachbarkarte ist zu
		lege(spiel, new Spielkarte(1, 0, 2, 3));
		blau.setX(2);
		blau.setY(3);
		assertFalse(spiel.pruefeZiel("RIGHT", 0));		// dort steht der andere Spieler
		rot.setX(1);
		assertFalse(spiel.pruefeZiel("UP", 0));			// auf den Rand
		rot.setX(0);
		rot.setY(8);
		assertFalse(spiel.pruefeZiel("DOWN", 0));		// wer auf dem Rand steht, geht nicht
	}

	private static void lege(Spiel spiel, Spielkarte karte)
	{
		spiel.spielkarte[spiel.getSpielKartenIndex(karte.getX(), karte.getY())] = karte;
	}

	private static void setzeZiel(Spieler spieler, int x, int y)
	{
		spieler.setGoalX(x);
		spieler.setGoalY(y);
	}

	// Startet das Programm wie die README; GUI.main kehrt nicht zurück, es führt das Spiel.
	private static JFrame starte() throws Exception
	{
		List<Frame> vorher = Arrays.asList(Frame.getFrames());
		Thread spiel = new Thread(() -> GUI.main(new String[0]));
		// GUI.main never returns; a daemon thread lets the JVM exit when the tests end.
		spiel.setDaemon(true);
		spiel.start();
		return neuesFenster(vorher);
	}

	private static JFrame neuesSpiel(JFrame f) throws Exception
	{
		List<Frame> vorher = Arrays.asList(Frame.getFrames());
		taste(f, KeyEvent.VK_F2);
		return neuesFenster(vorher);
	}

	private static JFrame neuesFenster(List<Frame> vorher) throws Exception
	{
		JFrame[] neu = new JFrame[1];
		assertTrue(warte(() -> {
			for (Frame f : Frame.getFrames())
				if (!vorher.contains(f) && f.isVisible() && String.valueOf(f.getTitle()).contains(AENDERN))
					neu[0] = (JFrame) f;
			return neu[0] != null;
		}));
		warteAufTitel(neu[0], "Spieler 1 (rot) : " + AENDERN);
		return neu[0];
	}

	// Wartet auf den Titel und darauf, dass der Spielablauf nach ihm die Tasten freigibt
	private static void warteAufTitel(JFrame f, String text) throws Exception
	{
		EventReceiver tasten = receiver(f);
		// The title can change before the game accepts keys again, so this also waits for one of
		// the key flags.
		assertTrue(f.getTitle(), warte(() -> f.getTitle().contains(text) && (tasten.drehenbewegen || tasten.arrowkeys)));
	}

	private static boolean warte(BooleanSupplier bedingung) throws Exception
	{
		// Polls for at most 100 × 50 ms = 5 s, then returns one last check of the condition.
		for (int i = 0; i < 100 && !bedingung.getAsBoolean(); i++)
			Thread.sleep(50);
		return bedingung.getAsBoolean();
	}

	// Schickt die Tasten an die Tastenbelegung des Fensters
	private static void taste(JFrame f, int... tasten) throws Exception
	{
		for (int code : tasten)
			SwingUtilities.invokeAndWait(() -> SwingUtilities.processKeyBindings(new KeyEvent(f.getRootPane(),
					KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	private static void zumLinkenRandDerReiheZwei(JFrame f) throws Exception
	{
		// From the holder at (0,8), A visits (2,8), (4,8), (6,8), (8,6), (8,4), (8,2), (6,0),
		// (4,0) and (2,0); the ninth press ends at the left edge of row two.
		for (int i = 0; i < 9; i++)
			taste(f, A);
	}

	// Schiebt die freie Karte, nach oben offen, von links auf (2,1)
	private static void schiebeNachObenOffenEin(JFrame f) throws Exception
	{
		zumLinkenRandDerReiheZwei(f);
		// Three turns cover every orientation, because the fourth turn would bring back the first
		// image.
		for (int i = 0; i < 3 && !OBEN_OFFEN.contains(feld(f, 2, 0)); i++)
			taste(f, D);
		taste(f, ENTER);
		warteAufTitel(f, GEHEN);
	}

	// Die Tastenaktionen des Fensters gehören dem EventReceiver; er kennt GUI und Spiel
	private static EventReceiver receiver(JFrame f) throws Exception
	{
		Object aktion = f.getRootPane().getActionMap().get("F2");
		// Reads the hidden reference that a non-static inner class keeps to its enclosing
		// instance; this works only while the F2 action is an inner class of EventReceiver.
		Field receiver = aktion.getClass().getDeclaredField("this$0");
		receiver.setAccessible(true);
		return (EventReceiver) receiver.get(aktion);
	}

	private static Spiel spiel(JFrame f) throws Exception
	{
		return receiver(f).dieGui.dasSpiel;
	}

	// Ein ImageIcon aus einer URL hat sie als Beschreibung: sie nennt das Bild
	private static String bild(JLabel label)
	{
		String url = ((ImageIcon) label.getIcon()).getDescription();
		// Keeps the file name without its folder or its ".png" ending, e.g. ".../curve_up.png"
		// gives "curve_up".
		return url.substring(url.lastIndexOf('/') + 1, url.length() - ".png".length());
	}

	// Das Bild auf Feld (Reihe x, Spalte y)
	private static String feld(JFrame f, int x, int y)
	{
		for (Component c : f.getContentPane().getComponents())
			if (c.getWidth() == 111 && c.getX() == y * 111 && c.getY() == x * 111)
				return bild((JLabel) c);
		return null;
	}

	private static List<String> alleFelder(JFrame f)
	{
		List<String> felder = new ArrayList<>();
		for (int x = 0; x <= 8; x++)
			for (int y = 0; y <= 8; y++)
				felder.add(feld(f, x, y));
		return felder;
	}

	// "Reihe,Spalte" des Feldes, auf dem der Marker von Spieler i steht
	private static String spieler(JFrame f, int i)
	{
		for (Component c : f.getContentPane().getComponents())
			if (c.getWidth() == 30 && bild((JLabel) c).equals("ispieler" + i))
				return c.getY() / 111 + "," + c.getX() / 111;
		return null;
	}

	// Text und "Reihe,Spalte" der Zielmarke in dieser Farbe
	private static String ziel(JFrame f, Color farbe)
	{
		for (Component c : f.getContentPane().getComponents())
			if (((JLabel) c).getIcon() == null && c.getForeground().equals(farbe))
				return ((JLabel) c).getText() + " " + c.getY() / 111 + "," + c.getX() / 111;
		return null;
	}
}
