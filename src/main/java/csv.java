/*
 * Converts the Shift_JIS text file named by the first argument into out.csv, also in Shift_JIS,
 * after stripping tabs from each line. Input lines are grouped into records; each record's pieces
 * collect in two shared lists and are written as two comma-separated rows once a closing line
 * arrives, then the lists are cleared.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Pattern;

import processing.core.PApplet;

public class csv extends PApplet {

String tab = "\t";
ArrayList<String> line1 = new ArrayList<String>();
ArrayList<String> line2 = new ArrayList<String>();

public void setup(){
  size(520, 240);
  background(0);
  // read contents
  String filename = args[0];
 
  try{
  	BufferedReader data = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "Shift_JIS"));
  	PrintWriter writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream("out.csv"), "Shift_JIS")));
    
    String line = "";
    boolean writeRow = false; 
    int recordLines = 0;
    int wholeLines = 0;  
    int splitLines = 0;  
    Pattern p = Pattern.compile("^[0-9]*$");  
  
  	while((line = data.readLine()) != null){
  		line = line.replaceAll(tab, "");  //タブを取り除く
      p.matcher(line);  
  
  		// A line of three or more characters is split after its second character, except directly
  		// after the first whole line, which makes the next line stay whole.
  		if(line.length() >= 3 && wholeLines != 1){	
  	  		line2.add(line.substring(0, 2));
  	  		line1.add(line.substring(2));
	  	  	recordLines++;
          splitLines++;
  		} else if (wholeLines < 2){
  			line1.add(line);
  			recordLines++;
  			wholeLines++;
  		} else {	// 一件分の終わり: 書き出す
  			line2.add(line);
  			recordLines = 0;
  			wholeLines = 0;
        splitLines = 0;
  			writeRow = true;
  		}

  		if(writeRow){
  			String l1 = "";
  			for (int i=0;i<line1.size();i++) {
  				l1 += line1.get(i);
  				if(i != line1.size()-1){
  					l1 += ",";
  				}
  			}
  			writer.println(l1);
  			// The leading comma shifts the second row's values one column right of the first
  			// row's.
  			String l2 = ",";
  			for (int i=0;i<line2.size();i++) {
  				l2 += line2.get(i);
  				if(i != line2.size()-1){
  					l2 += ",";
  				}
  			}
  			writer.println(l2);
        
  			writeRow = false;
  			line1.clear();
  			line2.clear();
  		}
  	}
    writer.close();
  }catch(IOException e){
  	exit();
  }
  
  exit();
}

public void draw(){
  text(args[0], 40, 40); 
}

//application execution
public static void main(String[] passedArgs) {
  // The class name goes first so PApplet launches this sketch; user arguments follow, making the
  // input filename args[0].
  String[] appletArgs = new String[] { "csv" };
  if (passedArgs != null) {
    PApplet.main(concat(appletArgs, passedArgs));
  } else {
    PApplet.main(appletArgs);
  }
}
}
