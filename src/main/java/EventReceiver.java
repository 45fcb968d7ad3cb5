/*
 * Maps eight keys on the GUI's window to actions that call back into GUI and Spiel. Public flags
 * decide which keys have an effect: drehenbewegen enables A and D, enter gates ENTER, and
 * arrowkeys enables the arrow keys for the player stored in spieler. GUI sets these flags and
 * waits in polling loops until the actions change them, so the flags carry control between the key
 * handlers and the game loop. The constructor reads dieGui.frame, so the frame must exist before
 * it runs.
 */
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class EventReceiver  
{
	/**
	 * Shared with GUI: GUI.aendern sets drehenbewegen, GUI.schieben clears it after a valid shift,
	 * GUI.gehen sets arrowkeys and waits until the ENTER action clears it.
	 */
	public boolean drehenbewegen = false, laufen = false, enter = true, arrowkeys = false;
	/**
	 * Index of the player moved by the arrow keys; GUI.gehen writes it before enabling arrowkeys.
	 */
	public int spieler;
	
	public GUI dieGui;
	
	private InputMap inputmap;
	private ActionMap actionmap;
	
	public EventReceiver(GUI gui)  
	{
		dieGui = gui;

		// With WHEN_IN_FOCUSED_WINDOW, the root pane's bindings fire whenever the window has
		// focus, whichever child component holds keyboard focus.
		inputmap = dieGui.frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		actionmap = dieGui.frame.getRootPane().getActionMap();
		

		// The char 'A' widens to the int 65, which equals KeyEvent.VK_A, so this is the key-code
		// overload: key A pressed with no modifiers.
		inputmap.put(KeyStroke.getKeyStroke('A', 0), "A");
		inputmap.put(KeyStroke.getKeyStroke('D', 0), "D");
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "ENTER");
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), "F2");
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "UP");
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "DOWN");
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "LEFT");
		inputmap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "RIGHT");
		
		// F2 is not gated by any flag; it only raises dasSpiel.f2, which the waiting loops in GUI
		// check on each pass.
		actionmap.put("F2", new AbstractAction() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                dieGui.dasSpiel.f2 = true;
            }
        });
		
		actionmap.put("A", new AbstractAction() 
		{
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	if (drehenbewegen)
            	{
            		dieGui.a();
            	}
            }
        });
		
		actionmap.put("D", new AbstractAction() 
		{
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	if (drehenbewegen)
            	{
            		dieGui.d();
            	}
            }
        });
		
		actionmap.put("ENTER", new AbstractAction() 
		{
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	// ENTER does two jobs: before a valid shift it tries one through schieben, and
            	// once gültig is true it clears arrowkeys, which ends the walking loop in
            	// GUI.gehen.
            	if (enter)
            	{   
            		if (dieGui.gültig == false)
            		{
            			dieGui.schieben();
            		}
            		else
            			arrowkeys = false;
            	}
            }
        			   
        });
		
		actionmap.put("UP", new AbstractAction() 
		{
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	if (arrowkeys){
            		dieGui.up(spieler);
            	}
            }
        });
		
		actionmap.put("DOWN", new AbstractAction() 
		{
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	if (arrowkeys){
            		dieGui.down(spieler);
            	}
            }
        });
		
		actionmap.put("LEFT", new AbstractAction() 
		{
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	if (arrowkeys){
            		dieGui.left(spieler);
            	}
            }
        });
		
		actionmap.put("RIGHT", new AbstractAction() 
		{
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	if (arrowkeys){
            		dieGui.right(spieler);
            	}
            }
        });
		
	}
	
	
	
	
}
