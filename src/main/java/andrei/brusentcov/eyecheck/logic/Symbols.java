/*
 * Tables of drawable ids for the test symbols, grouped by family, plus random picking from a
 * family. getSymbolChoices draws distinct ids from the chosen family until it has four, then
 * places the correct id in a random slot if the draw missed it. getSymbols is the only mapping
 * from Family to table; each family has its own table.
 */
package andrei.brusentcov.eyecheck.logic;

import andrei.brusentcov.eyecheck.R;

import java.util.Random;

public class Symbols {
	
	public static final int[] English = new int[] { 
		
			  R.drawable.symbol_en_c, 
			  R.drawable.symbol_en_d, 
			  R.drawable.symbol_en_e, 
			  R.drawable.symbol_en_f, 
			  R.drawable.symbol_en_l, 
			  R.drawable.symbol_en_o, 
			  R.drawable.symbol_en_p, 
			  R.drawable.symbol_en_t, 	
			  R.drawable.symbol_en_z 
			};

	public static final int[] Russian = new int[] { 
			
			  R.drawable.symbol_ru_b, 
			  R.drawable.symbol_ru_ii, 
			  R.drawable.symbol_ru_k, 
			  R.drawable.symbol_ru_m, 
			  R.drawable.symbol_ru_n, 
			  R.drawable.symbol_ru_sh 	
			};
	
	public static final int[] CShaped = new int[] { 
		
			  R.drawable.symbol_c_bottom, 
			  R.drawable.symbol_c_left, 
			  R.drawable.symbol_c_right,
			  R.drawable.symbol_c_up 
			};
	
	public static final int[] ShShaped = new int[] { 
		
			  R.drawable.symbol_sh_bottom, 
			  R.drawable.symbol_sh_left, 
			  R.drawable.symbol_sh_right,
			  R.drawable.symbol_sh_up 
			};
	
	public static final int[] Kids = new int[] { 
		
			  R.drawable.symbol_kids_c_bottom, 
			  R.drawable.symbol_kids_c_left, 
			  R.drawable.symbol_kids_c_right,
			  R.drawable.symbol_kids_c_up, 
			  R.drawable.symbol_kids_car, 
			  R.drawable.symbol_kids_duck, 
			  R.drawable.symbol_kids_elephant, 
			  R.drawable.symbol_kids_mashroom, 
			  R.drawable.symbol_kids_plane, 
			  R.drawable.symbol_kids_pony, 
			  R.drawable.symbol_kids_star, 
			  R.drawable.symbol_kids_tree 			  
			};
	
	
	/**
	 * Picks uniformly from the family's table, so a symbol can repeat across calls.
	 */
	public static int getRandomSymbol(Random rnd, Family family){
		
		int[] symbols = getSymbols(family);
		
		int index = rnd.nextInt(symbols.length);
		
		return symbols[index];
	}

	
	/**
	 * Returns four distinct ids that always include correct. Each family needs at least four
	 * symbols, or the retry loop never ends.
	 */
	public static int[] getSymbolChoices(Random rnd, Family family, int correct){
		// Unfilled slots stay 0, so a drawn id is only ever compared with ids already placed.
		int res[] = new int[4];
		
		boolean correctPresented = false;
		
		for (int i=0; i<4; i++){
			
			int current = getRandomSymbol(rnd, family);
			
			boolean alreadyPresented = false;

			for (int j=0; j<res.length; j++){				
				// Scans all four slots, including empty ones, because the inner loop runs over
				// res.length rather than up to i.
				alreadyPresented |= (res[j]==current);				
			}

			if (alreadyPresented){
				// A duplicate is thrown away and slot i is drawn again.
				i--;
			}
			else{
				res[i] = current;
				correctPresented |= (current==correct);
			}		
		}
		
		// The correct id is not among the four distinct ids, so overwriting any slot keeps them
		// distinct. For example, with CShaped the four picks are that whole table, so any correct
		// id from that table is already present.
		if (!correctPresented){
			int index = rnd.nextInt(res.length);
			res[index] = correct;
		}
		
		return res;
	}
	
	
	private static int[] getSymbols(Family family) {
		
		int[] symbols = null;
		
		switch(family){
			case English:
				symbols = English;
				break;
			case Russian:
				symbols = Russian;
				break;
			case CShaped:
				symbols = CShaped;
				break;
			case ShShaped:
				symbols = ShShaped;
				break;
			case Kids:
				symbols = Kids;
				break;
		
		default:
			break;
		}
		
		return symbols;
	}


	/**
	 * Symbol sets a test can draw from; each value selects one table in getSymbols.
	 */
	public static enum Family{
		English,
		Russian,
		CShaped,
		ShShaped,
		Kids
	}
	
}
