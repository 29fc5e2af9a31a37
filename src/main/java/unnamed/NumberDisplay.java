/*
 * Shows an integer with six digit sprites cut from GameImages.charSet, one per decimal place.
 * setPosition puts every sprite at one anchor and adds only the first to engine.SpriteLayer.
 * setValue splits the value into digits and picks each frame through setFrame. It then places each
 * shown sprite 16 pixels from its neighbour and adds or removes sprites so that only used places
 * are drawn. release takes the sprites off the layer for good.
 */
package unnamed;

public final class NumberDisplay {
	
	/**
	 * Index 0 is the ones place and index 5 the hundred-thousands place.
	 */
	private SpriteActor[] digitSprites;


	/**
	 * One-frame sequences that setFrame hands to the sprites.
	 */
	private final int[] frame9 = new int[]{9};
	private final int[] frame0 = new int[]{0};
	private final	int[] frame1 = new int[]{1};
	private final int[] frame2 = new int[]{2};
	private final int[] frame3 = new int[]{3};
	private final int[] frame4 = new int[]{4};
	private final int[] frame5 = new int[]{5};
	private final int[] frame6 = new int[]{6};
	private final int[] frame7 = new int[]{7};
	private final int[] frame8 = new int[]{8};
	private final	int[] frame10 = new int[]{10};

	/**
	 * Per-place result of setValue: 0 to 9, -1 for an unused place, -2 for the negative marker.
	 */
	private int[] digits;





	public boolean active = true;
	
	/**
	 * Sprite ids are 1000 + z + id*6, so each id gets its own block of six; for example, id 2 uses
	 * 1012 to 1017. Each sprite starts still, on frame9.
	 */
	public NumberDisplay(int id){

		digitSprites = new SpriteActor[6];
		for(int z=0;z<digitSprites.length;z++){
			digitSprites[z] =new SpriteActor(1000+(z+(id*digitSprites.length)));
			digitSprites[z].setImage(GameImages.charSet,16,17, 0.2f, 0);
			digitSprites[z].setPlaying(false);
			digitSprites[z].setFrameSequence(frame9);
			
		}
		digits = new int[6];
		


	}

public final void setPosition(Point position){
	for(int z=0;z<digitSprites.length;z++){

		digitSprites[z].setPosition(position);

	}
	if(!engine.SpriteLayer.contains(digitSprites[0])){
		engine.SpriteLayer.add(digitSprites[0]);

	}


}

/**
 * Each branch handles one digit count. A value of 0 yields a single 0, negatives fill every place
 * with -2, and values of 1,000,000 or more show as 999999.
 */
public final void setValue(int value,boolean left){
		for(int x=0;x<digits.length; x++){
			digits[x] = -1;
		}
		if(value<10&&value>=0){
			digits[0]=value;

		}else if(value<100&&value>=0){
			digits[1]=((int)Math.floor(value/10));
			digits[0]=(value-(digits[1]*10));

	
		}else if(value<1000&&value>=0){

			digits[2]=((int)Math.floor(value/100));
			digits[1]=((int)Math.floor((value-(digits[2]*100))/10));
			digits[0]=(value-((digits[2]*100)+(digits[1]*10)));

		}else if(value<10000&&value>=0){
			
			// Integer division already truncates, so Math.floor changes nothing. For example, 4072
			// gives digits[3]=4, digits[2]=72/100=0, digits[1]=72/10=7 and digits[0]=2.
			digits[3]=((int)Math.floor(value/1000));
			digits[2]=((int)Math.floor((value-(digits[3]*1000))/100));
			digits[1]=((int)Math.floor((value-((digits[2]*100)+(digits[3]*1000)))/10));
			digits[0]=(value-((digits[1]*10)+(digits[2]*100)+(digits[3]*1000)));

		}else if(value<100000&&value>=0){
			digits[4]=((int)Math.floor(value/10000));
			digits[3]=((int)Math.floor((value-(digits[4]*10000))/1000));
			digits[2]=((int)Math.floor((value-((digits[3]*1000)+(digits[4]*10000)))/100));
			digits[1]=((int)Math.floor((value-((digits[2]*100)+(digits[3]*1000)+(digits[4]*10000)))/10));
			digits[0]=(value-((digits[1]*10)+(digits[2]*100)+(digits[3]*1000)+(digits[4]*10000)));


		}else if(value<1000000&&value>=0){

			digits[5]=((int)Math.floor(value/100000));
			digits[4]=((int)Math.floor((value-(digits[5]*100000))/10000));
			digits[3]=((int)Math.floor((value-((digits[4]*10000)+(digits[5]*100000)))/1000));
			digits[2]=((int)Math.floor((value-((digits[3]*1000)+(digits[4]*10000)+(digits[5]*100000)))/100));
			digits[1]=((int)Math.floor((value-((digits[2]*100)+(digits[3]*1000)+(digits[4]*10000)+(digits[5]*100000)))/10));
			digits[0]=(value-((digits[1]*10)+(digits[2]*100)+(digits[3]*1000)+(digits[4]*10000)+(digits[5]*100000)));


		}else if(value<0){
			for(int y=0;y<digits.length; y++){
				digits[y] = -2;
			}

		}else{
			for(int y=0;y<digits.length; y++){
				digits[y] = 9;
			}
		}

		// Walks from the highest place down. Each shown sprite goes 16 pixels right of sprite
		// z+1's current position, whether that sprite is shown or not, so lower places trail to
		// the right of the anchor.
		if(left){
			for(int z=digitSprites.length-1;z>=0;z--){
				if(digits[z]!=-1&&digits[z]!=-2){
					setFrame(z,digits[z]);
					if(z<digitSprites.length-1){
						
						digitSprites[z].setPosition(digitSprites[z+1].getX()+16, digitSprites[z+1].getY());
					}
					if(!engine.SpriteLayer.contains(digitSprites[z])){
						engine.SpriteLayer.add(digitSprites[z]);

					}

				}else if(digits[z]==-1){
					if(engine.SpriteLayer.contains(digitSprites[z])){
						engine.SpriteLayer.remove(digitSprites[z]);

					}
				}else if(digits[z]==-2){
					// A negative value shows frame 10 on places 3 to 5 here and on places 0 to 2
					// in the other branch, three sprites either way.
					if(z>2){
					setFrame(z,10);
					if(z<digitSprites.length-1){
						digitSprites[z].setPosition(digitSprites[z+1].getX()+16, digitSprites[z+1].getY());
					}
					if(!engine.SpriteLayer.contains(digitSprites[z])){
						engine.SpriteLayer.add(digitSprites[z]);

					}
					}else{
						if(engine.SpriteLayer.contains(digitSprites[z])){
							
							engine.SpriteLayer.remove(digitSprites[z]);
						}
					}


				}

			}
		}else{
			// Walks from the ones place up. Sprite 0 stays at the anchor and each higher place
			// goes 16 pixels left of the one below, so the number ends at the anchor.
			for(int z=0;z<digitSprites.length;z++){
				if(digits[z]!=-1&&digits[z]!=-2){
					setFrame(z,digits[z]);
					if(z>0){
		
						digitSprites[z].setPosition(digitSprites[z-1].getX()-16, digitSprites[z-1].getY());

					}
					if(!engine.SpriteLayer.contains(digitSprites[z])){
						engine.SpriteLayer.add(digitSprites[z]);

					}

				}else if(digits[z]==-1){
					if(engine.SpriteLayer.contains(digitSprites[z])){
						engine.SpriteLayer.remove(digitSprites[z]);

					}

				}else if(digits[z]==-2){

					if(z<3){
						setFrame(z,10);
						if(z>0){

							digitSprites[z].setPosition(digitSprites[z-1].getX()-16, digitSprites[z-1].getY());

						}
						if(!engine.SpriteLayer.contains(digitSprites[z])){
							engine.SpriteLayer.add(digitSprites[z]);
						}
						
					}else{
						
						if(engine.SpriteLayer.contains(digitSprites[z])){
							engine.SpriteLayer.remove(digitSprites[z]);
						}
					}

				}

			}
		}
	}
private void setFrame(int sprite,int digit){

	// digits 1-9 use frames 0-8, 0 uses frame 9, the negative marker 10 uses frame 10
	switch(digit){
	case 1:
		digitSprites[sprite].setFrameSequence(frame0);
		break;
	case 2:
		digitSprites[sprite].setFrameSequence(frame1);
		break;
	case 3:
		digitSprites[sprite].setFrameSequence(frame2);
		break;
	case 4:
		digitSprites[sprite].setFrameSequence(frame3);
		break;
	case 5:
		digitSprites[sprite].setFrameSequence(frame4);
		break;
	case 6:
		digitSprites[sprite].setFrameSequence(frame5);
		break;
	case 7:
		digitSprites[sprite].setFrameSequence(frame6);
		break;
	case 8:
		digitSprites[sprite].setFrameSequence(frame7);
		break;
	case 9:
		digitSprites[sprite].setFrameSequence(frame8);
		break;
	case 10:

		digitSprites[sprite].setFrameSequence(frame10);
		break;
	// The -1 and -2 markers never reach here, because setValue checks them before calling.
	default:
		digitSprites[sprite].setFrameSequence(frame9);
		break;
	}


		

}
/**
 * The array slots are null afterwards, so setPosition or setValue would dereference null; active
 * turns false to mark this.
 */
public final void release(){
	for(int x=0;x<digitSprites.length;x++){
		if(engine.SpriteLayer.contains(digitSprites[x])){
			engine.SpriteLayer.remove(digitSprites[x]);
		}
		digitSprites[x] = null;
		
	}
	active = false;
}


}
