import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class Runner
{
	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		GCom compo = new GCom();
		// The frame uses the same xWindow and yWindow sizes that bound writes to GCom.occup.
		frame.setSize(GCom.xWindow, GCom.yWindow);
		frame.setResizable(false);
		frame.setLocation(150, 50);
		frame.setTitle("Hatman");
		// The path is relative to the working directory and uses forward slashes, which Windows takes too.
		Image fIcon = new ImageIcon("Sprites/icon.png").getImage();
		frame.setIconImage(fIcon);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		frame.add(compo);
		frame.setVisible(true);
	}
}
