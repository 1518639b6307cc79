package milevex.journal.accessor;

/**
 * Added to every status effect by StatusEffectMixin.
 */
public interface JournalStatusEffect {
   void Journal$setLegacyColor(int color);

   /**
    * While on, the effect's colour is the legacy colour; while off, its own.
    */
   void Journal$toggleLegacyColor(boolean value);
}
