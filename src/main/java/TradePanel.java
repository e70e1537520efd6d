/*
 * A trade menu in which the player picks stone, salt or food, types an amount and presses Go. The
 * resource button stores a code in tradingFor, enables the text field and shows that resource's
 * trinket price from ResourceBank. Go parses the amount, calls the matching ResourceBank trade
 * method and then calls reset, which clears the choice and disables the field again.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TradePanel extends JPanel implements ActionListener {
   Environment env;
   ResourceBank resourceBank;
   JButton stone;
   JButton salt;
   JButton food;
   JButton go;
   JTextField textInput;
   JLabel instructions;
   /**
    * 0 means nothing is chosen, 1 is stone, 2 is salt and 3 is food.
    */
   int tradingFor = 0;

   public TradePanel(Environment env) {
      this.env = env;
      this.resourceBank = env.resourceBank;

      setLayout(new BorderLayout());
      JPanel topPanel = new JPanel();
      topPanel.setLayout(new GridLayout(1, 5));
      stone = new JButton("Stone", GraphicHashMap.getButtonIcon("tradeMenu_stone"));
      stone.setHorizontalAlignment(SwingConstants.CENTER);
      stone.setVerticalTextPosition(SwingConstants.BOTTOM);
      stone.setHorizontalTextPosition(SwingConstants.CENTER);
      stone.setActionCommand("stone");
      stone.addActionListener(this);
      topPanel.add(stone);
      salt = new JButton("Salt", GraphicHashMap.getButtonIcon("tradeMenu_salt"));
      salt.setHorizontalAlignment(SwingConstants.CENTER);
      salt.setVerticalTextPosition(SwingConstants.BOTTOM);
      salt.setHorizontalTextPosition(SwingConstants.CENTER);
      salt.setActionCommand("salt");
      salt.addActionListener(this);
      topPanel.add(salt);
      food = new JButton("Food", GraphicHashMap.getButtonIcon("tradeMenu_food"));
      food.setHorizontalAlignment(SwingConstants.CENTER);
      food.setVerticalTextPosition(SwingConstants.BOTTOM);
      food.setHorizontalTextPosition(SwingConstants.CENTER);
      food.setActionCommand("food");
      food.addActionListener(this);
      topPanel.add(food);
      JPanel textPanel = new JPanel(new FlowLayout());
      textPanel.setPreferredSize(new Dimension(50, 50));
      textInput = new JTextField();
      textInput.setPreferredSize(new Dimension(50, 50));
      textPanel.add(textInput);
      topPanel.add(textPanel);
      // The field stays disabled until a resource button is pressed.
      textInput.setEnabled(false);
      go = new JButton("Go");
      go.setHorizontalAlignment(SwingConstants.CENTER);
      go.setVerticalTextPosition(SwingConstants.BOTTOM);
      go.setHorizontalTextPosition(SwingConstants.CENTER);
      go.setActionCommand("go");
      go.addActionListener(this);
      topPanel.add(go);
      add(topPanel, BorderLayout.NORTH);
      instructions = new JLabel("Select the resource you want to trade for");
      instructions.setHorizontalAlignment(SwingConstants.CENTER);
      instructions.setHorizontalTextPosition(SwingConstants.CENTER);
      instructions.setVerticalTextPosition(SwingConstants.TOP);
      add(instructions, BorderLayout.CENTER);

   }

   public void actionPerformed(ActionEvent e) {
      if (e.getActionCommand().equals("stone")) {
         tradingFor = 1;
         textInput.setEnabled(true);
         textInput.grabFocus();
         // The price comes from the ResourceBank constant, so the text always matches the bank's
         // rate.
         instructions.setText("Stone costs " + resourceBank.TRINKETS_PER_STONE + " trinket(s) apiece. Enter the amount of stone you need.");
      } else if (e.getActionCommand().equals("salt")) {
         tradingFor = 2;
         textInput.setEnabled(true);
         textInput.grabFocus();
         instructions.setText("Salt costs " + resourceBank.TRINKETS_PER_SALT + " trinket(s) apiece. Enter the amount of salt you need.");
      } else if (e.getActionCommand().equals("food")) {
         tradingFor = 3;
         textInput.setEnabled(true);
         textInput.grabFocus();
         instructions.setText("Food costs " + resourceBank.TRINKETS_PER_FOOD + " trinket(s) apiece. Enter the amount of food you need.");
      } else if (e.getActionCommand().equals("go")) {
         int amount = 0;
         try {
            // Text that is not an integer, such as "abc" or an empty field, returns early and
            // keeps the current choice and text so the player can correct it.
            amount = Integer.parseInt(textInput.getText());
         } catch (NumberFormatException nfe) {
            return;
         }
         // When tradingFor is 0, no branch matches, and the panel is left as it is without a
         // reset.
         if (tradingFor == 1) {
            resourceBank.tradeForStone(amount);
            reset();
         } else if (tradingFor == 2) {
            resourceBank.tradeForSalt(amount);
            reset();
         } else if (tradingFor == 3) {
            resourceBank.tradeForFood(amount);
            reset();
         }
      }

   }

   /**
    * Puts the panel back in its starting state.
    */
   public void reset() {
      instructions.setText("Select the resource you want to trade for");
      tradingFor = 0;
      textInput.setText("");
      textInput.setEnabled(false);
   }

   public Dimension getPreferredSize() {
      return GameConstants.BOTTOM_DIMENSION;
   }

}
