/*
 * Holds one SpriteActor whose image depends on a type from 0 to 13 and a slot: loc 1 to 4 load
 * slot images at matching GameSave sizes, and any other loc loads the front images. spawn draws a
 * random type for a level and makes a TickTimer whose period depends on the type. setType sets a
 * given type without a timer. Both derive variant and special, which refresh later uses to reload
 * the front image.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Tile {
	private Image image = null;

	public SpriteActor sprite;

	public TickTimer timer;

	public int variant = 0;
	public int speed = 75;
	public boolean visible = true;
	public boolean special;
	public int typeId = -1;

public Tile( int z){

	// Sprite ids step down by two per slot: z=0 gives tileIdBase-1, z=1 gives tileIdBase-3.
	sprite = new SpriteActor(GameSave.tileIdBase - (z + 1 + z));

}

/**
 * Higher levels widen the set of types that can be picked.
 */
public final void spawn( int level, int loc){
// An exception is only printed, and if it happens part-way it leaves special and variant updated
// while typeId and timer keep their old values.
try{
	special=false;

int chara=level;


		// A check of <50 on a draw from 0 to 100 holds for 50 of 101 outcomes, just under half.
		// Level 1 gives types 0 to 2, level 2 gives 2 to 5, level 9 any type, and levels outside 1
		// to 9 only 0 or 1.
		switch(chara){
		case 1:

			chara=RandomUtil.nextInRange(0,2);
			break;
		case 2:
			chara=RandomUtil.nextInRange(2,5);
			break;
		case 3:

			if(RandomUtil.nextInRange(0,100)<50){

			chara=RandomUtil.nextInRange(2,5);

		}else{

			chara=RandomUtil.nextInRange(12,13);
		}
			break;
		case 4:

			// About half the time the result is type 6 or 9; otherwise it is 3 to 4 or 12 to 13.
			// Levels 5 and 6 use 2 to 5 in place of 3 to 4, and level 7 also widens 12 to 13 to 10
			// to 13.
			if(RandomUtil.nextInRange(0,100)<50){

			if(RandomUtil.nextInRange(0,100)<50){

				chara=6;
			}else{

				chara=9;
			}
		}else{

			if(RandomUtil.nextInRange(0,100)<50){

				chara=RandomUtil.nextInRange(3,4);


			}else{

				chara=RandomUtil.nextInRange(12,13);}
		}

			break;
		case 5:

			if(RandomUtil.nextInRange(0,100)<50){

			if(RandomUtil.nextInRange(0,100)<50){

			chara=6;
			}else{

			chara=9;
			}
		}else{

			if(RandomUtil.nextInRange(0,100)<50){

			chara=RandomUtil.nextInRange(2,5);


		}else{

			chara=RandomUtil.nextInRange(12,13);}
		}
			break;
		case 6:



			if(RandomUtil.nextInRange(0,100)<50){

			if(RandomUtil.nextInRange(0,100)<50){

			chara=6;
		}else{

			chara=9;
		}
		}else{

			if(RandomUtil.nextInRange(0,100)<50){

			chara=RandomUtil.nextInRange(2,5);


		}else{

			chara=RandomUtil.nextInRange(12,13);}
		}
			break;
		case 7:


			if(RandomUtil.nextInRange(0,100)<50){

			if(RandomUtil.nextInRange(0,100)<50){

			chara=6;
		}else{

			chara=9;
		}
		}else{

			if(RandomUtil.nextInRange(0,100)<50){

			chara=RandomUtil.nextInRange(2,5);


		}else{

			chara=RandomUtil.nextInRange(10,13);}
		}
			break;
		case 8:

			// Level 8 has no separate special branch, but the range 2 to 9 still includes 6 and 9.
			if(RandomUtil.nextInRange(0,100)<50){

			chara=RandomUtil.nextInRange(2,9);


		}else{

			chara=RandomUtil.nextInRange(12,13);}
			break;
		case 9:
			 chara=RandomUtil.nextInRange(0,13);
			break;
		default:
			chara=RandomUtil.nextInRange(0,1);
			break;

		}

		
		// Types 6 and 9 get variant 3 and are the only special ones; every other type maps to
		// variant 0, 1 or 2.
		if(chara==0){

			variant=0;
		}else if(chara==1){
			variant=1;
		}else if(chara==2){
			variant=2;
		}else if(chara==3){
			variant=0;
		}else if(chara==4){
			variant=1;
		}else if(chara==5){
			variant=2;

		}else if(chara==6){
			variant=3;
			special=true;

		}else if(chara==7){
			variant=0;
		}else if(chara==8){
			variant=1;
		}else if(chara==9){
			variant=3;
			special=true;

		}else if(chara==10){
			variant=0;
		}else if(chara==11){
			variant=1;
		}else if(chara==12){
			variant=0;
		}else if(chara==13){
			variant=1;
		}
		// Slots 1 to 4 load charaPartD to charaPartG by type alone; only the front slot also
		// passes variant.
		switch(loc){
		case 1:
			GameImages.loadCharaPartD(chara);
			image=GameImages.charaPartD;
			sprite.setImage(image,GameSave.slotOneWidth,GameSave.slotOneHeight, 0.4f, 0);
			break;
		case 2:
			GameImages.loadCharaPartE(chara);
			image=GameImages.charaPartE;
			sprite.setImage(image,GameSave.slotTwoWidth,GameSave.slotTwoHeight, 0.4f, 0);
			break;
		case 3:
			GameImages.loadCharaPartF(chara);
			image=GameImages.charaPartF;
			sprite.setImage(image,GameSave.slotThreeWidth,GameSave.slotThreeHeight, 0.4f, 0);
			break;
		case 4:
			GameImages.loadCharaPartG(chara);
			image=GameImages.charaPartG;
			sprite.setImage(image,GameSave.slotFourWidth,GameSave.slotFourHeight, 0.4f, 0);
			break;
		default:
			GameImages.loadCharaParts( chara,variant);
			image=GameImages.charaPartA;
			sprite.setImage(image,GameSave.frontWidth,GameSave.frontHeight, 0.4f, 0);
			break;
		}

	// Periods are milliseconds for the timer's fixed rate: types 0 and 1 draw 750 to 1000, type 2
	// 600 to 800, types 6 and 9 a fixed 1000, and all others 450 to 550.
	typeId = chara;
	if(typeId == 0){

		timer = new TickTimer(RandomUtil.nextInRange(750,1000));

	}else if(typeId == 1){

		timer = new TickTimer(RandomUtil.nextInRange(750,1000));

	}else if(typeId == 2){
		timer = new TickTimer(RandomUtil.nextInRange(600,800));

	}else if(typeId == 9||typeId == 6){

		timer = new TickTimer(1000);
	}
	else{
		timer = new TickTimer(RandomUtil.nextInRange(450,550));

	}
}catch(Exception e){


e.printStackTrace();

}
}

/**
 * Uses the same type-to-variant and slot mapping as spawn, minus the timer; a type outside 0 to 13
 * keeps the previous variant with special false.
 */
public final void setType(int type, int loc){

try{


	image=null;
	special=false;
	if(type==0){


		variant=0;
	}else if(type==1){
		variant=1;
	}else if(type==2){
		variant=2;
	}else if(type==3){
		variant=0;
	}else if(type==4){
		variant=1;
	}else if(type==5){
		variant=2;

	}else if(type==6){
		variant=3;
		special=true;

	}else if(type==7){
		variant=0;
	}else if(type==8){
		variant=1;
	}else if(type==9){
		variant=3;
		special=true;

	}else if(type==10){
		variant=0;
	}else if(type==11){
		variant=1;
	}else if(type==12){
		variant=0;
	}else if(type==13){
		variant=1;
	}


	switch(loc){
	case 1:
		GameImages.loadCharaPartD(type);
		image=GameImages.charaPartD;
		sprite.setImage(image,GameSave.slotOneWidth,GameSave.slotOneHeight, 0.4f, 0);
		break;
	case 2:
		GameImages.loadCharaPartE(type);
		image=GameImages.charaPartE;
		sprite.setImage(image,GameSave.slotTwoWidth,GameSave.slotTwoHeight, 0.4f, 0);
		break;
	case 3:
		GameImages.loadCharaPartF(type);
		image=GameImages.charaPartF;
		sprite.setImage(image,GameSave.slotThreeWidth,GameSave.slotThreeHeight, 0.4f, 0);
		break;
	case 4:
		GameImages.loadCharaPartG(type);
		image=GameImages.charaPartG;
		sprite.setImage(image,GameSave.slotFourWidth,GameSave.slotFourHeight, 0.4f, 0);
		break;
	default:
		GameImages.loadCharaParts(type,variant);
		image=GameImages.charaPartA;
		sprite.setImage(image,GameSave.frontWidth,GameSave.frontHeight, 0.4f, 0);
		break;
	}

typeId = type;
}catch(Exception e){


	e.printStackTrace();
}
}

/**
 * Every image method here dereferences sprite, so after clear the tile needs a new sprite assigned
 * before reuse.
 */
public final void clear(){
	image = null;

	sprite = null;

}
/**
 * Does not reload, so it uses whatever front images GameImages holds. Index 1 and 2 pick
 * charaPartB and charaPartC with smaller float arguments, and anything else picks charaPartA.
 */
public final void highlight( int index){
	image=null;
	if(index==1){
		image=GameImages.charaPartB;
		sprite.setImage(image,GameSave.frontWidth,GameSave.frontHeight, 0.25f, 0);
	}else if(index==2){

		image=GameImages.charaPartC;
		sprite.setImage(image,GameSave.frontWidth,GameSave.frontHeight, 0.1f, 0);
	}else{
		image=GameImages.charaPartA;
		sprite.setImage(image,GameSave.frontWidth,GameSave.frontHeight, 0.4f, 0);
	}
}

/**
 * A special tile redraws its variant as 0 or 1 before reloading, then special is cleared, so a
 * second refresh keeps that variant. The front size is used whatever the slot.
 */
public final void refresh(){
	image=null;
	if(special){
	variant=RandomUtil.nextInRange(0,1);
	}
	GameImages.loadCharaParts(typeId,variant);
	image=GameImages.charaPartA;
	sprite.setImage(image,GameSave.frontWidth,GameSave.frontHeight, 0.20f, 0);
	special=false;
}
}
