package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Holds layout constants and settings as globals, and keeps the score in record 1 of a record
 * store.
 */
public final class GameSave {
	public static int displayWidth=240;
	public static int displayHeight=400;
	public static int savedScore = 777;
	public static int baseScore = 5;
public static int frontWidth=126;
public static int frontHeight=173;
public static int slotOneWidth=94;
public static int slotOneHeight=129;
public static int slotTwoWidth=74;
public static int slotTwoHeight=102;
public static int slotThreeWidth=58;
public static int slotThreeHeight=80;
public static int slotFourWidth=46;
public static int slotFourHeight=63;
public static int maxLevel=7;
	public static int tileIdBase = 100;
	public static int defaultFrame = 0;

	public static boolean soundEnabled=true;
	public static boolean musicEnabled=true;
	private static RecordStore store = null;



	/**
	 * Writes the default score as record 1 only when the store is empty, so an existing save stays
	 * untouched.
	 */
	public static void createStore(String name){
		
		
		
		 //initializing storage stream
		 ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 DataOutputStream dos = new DataOutputStream(baos);
		 
		 try{
		 //creating/loading record store
			 store = RecordStore.openRecordStore(name, true,0,false);

			 //getting number of records
			 int num = store.getNumRecords();
			
			 //if there are no records then we store the default values
			 if(num==0){
			 //store all game data into stream
				 	
			 		dos.writeInt(savedScore);

			 	

			 
			 //close the output stream
			 dos.close();
			 //getting new byte array from storage stream
			 byte[] rec = baos.toByteArray();
			 //pushing the new rms record into storage
			 store.addRecord(rec, 0, rec.length);
		}
	 } catch (RecordStoreException rse) {
		 System.out.println("RS exception, failed create RMS");
	 } catch (IOException ioe) {
		 System.out.println("IO RS exception, failed create RMS");
	 }

		
	}
	/* global save game data value variables 
	 * when this method is called, we load saved data from storage into all these variables
	 */
	public static void loadScore(String name){
		//loading record store	
		
			try {
				// If opening fails, store stays as it was and getRecord below fails.
				store = RecordStore.openRecordStore(name, true,0,false);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
			
		 
		//reading data from first saved record in storage
		try{
			//getting data from record byte pattern
			byte[] rec = store.getRecord(1);
			//creating new input stream from byte array
			ByteArrayInputStream bais = new ByteArrayInputStream(rec);
			// Reads the record back in the order saveScore writes it: a single int.
			DataInputStream dis = new DataInputStream(bais);
			//load all needed data into global variables
			
				savedScore = dis.readInt();


			//closing input stream
			dis.close();
		} catch (RecordStoreException rse) {
	 } catch (IOException ioe) {
	 }
}

	
	/* global save game data value variables 
	 * when this method is called, we overwrite current saved info with the most recent values
	 */
	public static void saveScore(){

		 // saveScore needs createStore or loadScore to have opened the store first.
		 ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 DataOutputStream dos = new DataOutputStream(baos);
	
		 try{
			 //store all game data into stream
			 dos.writeInt(savedScore);

			 //close the output stream
			 dos.close();
			 //getting new byte array from storage stream
			 byte[] rec = baos.toByteArray();
			 //pushing the new rms record into storage
			 store.setRecord(1,rec,0,rec.length);
		} catch (RecordStoreException e) {
			 System.out.println("RS exception, failed create RMS");

		} catch (IOException ioe) {
			System.out.println("IO exception, failed create RMS");
		}
		 
	

	}
}
