package com.talrora.medievalcastle;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;

/**
 * Live wallpaper that slowly rotates a background sprite beneath a fixed foreground and spawns a
 * short particle burst at each tap. Settings are re-read whenever the preferences file changes.
 */
public class WallpaperActivity extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Change listening is registered on this file only, so the settings screen must write to the
	 * same name.
	 */
	public static final String SHARED_PREFS_NAME = "medievalcastlesettings";
	
	//Screen Camera Info
	//TODO: Modify the camera to match your background size
	private static final int CAMERA_WIDTH = 990;
	/**
	 * All positions live in this 990x1760 space; onTap scales screen pixels into it.
	 */
	private static final int CAMERA_HEIGHT = 1760;
	
	private int screenWidth = CAMERA_WIDTH;
	private int screenHeight = CAMERA_HEIGHT;
	private float widthRatio = 1.0f;
	private float heightRatio = 1.0f;
	
	private Camera camera;
	private Display display;
	private Scene scene;
	private boolean isPaused = false;	//Game is paused
	
	//Local Game Variables
	private SharedPreferences sharedPreferences;
	
	//Timer - Used to rotate the background and expire effects
	private TimerHandler timer;
	
	//Backgrounds
	//TODO: Change name of backgroundImage to that of your default background
	private String backgroundImage;
	private BitmapTextureAtlas backgroundTexture;
	private TextureRegion backgroundTextureRegion;
	private Sprite background;
	private float rotation;
	/**
	 * Slider value from 0 to 10. At 5 the background turns 1/16 degree per timer tick.
	 */
	private int rotationSpeed = 5;	//Changed in settings
	private boolean reverseRotation;	//Changed in settings
	
	//Foreground
	private BitmapTextureAtlas foregroundTexture;
	private TextureRegion foregroundTextureRegion;
	
	//Effects
	private float elapsedTime = 0;	//To time our effects and destroy them at the right time
	//This arraylist holds information for our particularsystems
	private ArrayList<ParticleEffect> effectList = new ArrayList<ParticleEffect>() ;
	//Particle System
	private static final int maxParticles = 100;
	private BitmapTextureAtlas particleTexture;
	private TextureRegion particleTextureRegion;
	/**
	 * One value drives the scale growth, the fade (90% of it) and the expiry time of every effect.
	 */
	private float effectDuration = 2.5f;
	private static float minRate = 30f;
	private static float maxRate = 50f;
	private float velocity = 100f;
	
	//Start of functions
	
	/**
	 * Here is where the Engine's options can be set, modifying them from the defaults just like you would for any other game...
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		//Our camera size is defined by our constants set above
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		//Now we return the options we want
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(), camera);
	}
	
	/**
	 * Here is where you should load up (n00b warning) all your resources...
	 * this is usually done using TextureManagers... Here's an example of how
	 * to set up some necessary resources:
	 */
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		//Set up our texture
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		//Setup our PARTICLE SYSTEM
		particleTexture = new BitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		particleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTexture, this, "texturelarge.png", 0, 0);
		particleTexture.load();
		//FOREGROUND 
		foregroundTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Foreground is drawn at 0,0 unscaled, so its image is laid out in camera units.
		foregroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(foregroundTexture, this, "castle.png", 0, 0);
		foregroundTexture.load();
		//Finished loading resources
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	/**
	 * Once you have the resources loaded (phew), this function is where you can construct your backgounds, sprites, 
	 * particles systems, ranges of motion and anything else that depends on resources. Alternatively, you can do the setup before
	 * you populate the scene (or once a resource has been initialized)
	 */
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		//Creates the actual core
		scene = new Scene();
		//Create our display for modifying the input
		WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Kept so onTap can read the current screen size on each tap.
		display = w.getDefaultDisplay();
		//BACKGROUND
		updateDisplay();	//Loads the background reference
		//EFFECTS
		//Set up our TimeHandler
		timer = new TimerHandler(0.025f, true, new ITimerCallback() {
			// Runs every 0.025 s, about 40 ticks per second. At the default speed of 5, each tick
			// adds 5/5 * 1/16 = 0.0625 degrees, or about 2.5 degrees per second.
			// Taps and settings changes arrive on another thread, so the pass holds the service's lock.
			public void onTimePassed(final TimerHandler pTimerHandler) { synchronized (WallpaperActivity.this) {
				//Don't do anything when the game is paused
				if (isPaused)
					return;
				//Calculate out elapsed time
				elapsedTime += timer.getTimerSeconds();
				//Rotate background
				if (!reverseRotation)
					rotation += rotationSpeed / 5f * 1 / 16f; //Inverted speed to 5 to be a 0-10 slider, and then slowed rotation to be realistic / by 16 
				else
					rotation -= rotationSpeed / 5f * 1 / 16f; //Inverted speed to 5 to be a 0-10 slider, and then slowed rotation to be realistic / by 16 
				// Java's % keeps the sign, so reverse rotation stays in the range (-360, 0].
				rotation = rotation % 360;
				background.setRotation(rotation);
				//Check through our list of effects and remove the expired ones
				//EFFECTS
				if (effectList != null) {
					// Indexed loop so an element can be removed mid-pass; the i-- revisits the
					// slot that the next element shifts into.
					for (int i = 0; i < effectList.size(); i++) {
						try {
							ParticleEffect e = effectList.get(i);
							//Stop spawning new particles shortly after the effect starts
							if (elapsedTime >= e.endTime - (effectDuration / 1.25f))	{
								e.particleSystem.setParticlesSpawnEnabled(false);
							}
							//Get ready to remove our expired effect
							if (elapsedTime >= e.endTime)	{
								//Remove it from the scene
								scene.detachChild(e.particleSystem);
								//Remove it from our memory (Java garbage collection will take care of it from here)
								effectList.remove(e);
								//Make sure we don't skip a beat
								i--;
							}
						} catch (Exception e) {
							
						}
					}
				}
			} }
		});
		// elapsedTime only advances on unpaused ticks, so effect lifetimes are frozen while the
		// wallpaper is paused.
		scene.registerUpdateHandler(timer);
		//SHARED PREFS
		sharedPreferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// A null key applies the stored settings once at startup. This runs updateDisplay a second
		// time, now with the chosen background image.
		onSharedPreferenceChanged(sharedPreferences, null);
		//Finished
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}
	
	/**
	 * You can always populate your scene once it's created, after it should be ready to go. 
	 * This last step is particularly useful when you can't finish the scene, because more resources need 
	 * to be loaded. This is good if you want to only give partial control to the user.
	 */
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Nothing to add here; the whole scene is built in onCreateScene.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Updates the background and foreground to handle screen changes
	 */
	private void updateDisplay() {
        //Clear the memory
        if (background != null) {
        	//Remove all our backgrounds
			scene.detachChildren();
			//Unload our background from our memory buffer
			backgroundTexture.unload();
		}
        //Finally let's put the background back down!
        if (backgroundImage == null)
        	//TODO: Change name of backgroundImage to that of your default background
        	backgroundImage = "nebulaaqua.jpg";
        //TODO: Retrieve the width and height of your background to match the sizes here. These values must be to the power of two
        backgroundTexture = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        //Update our texture reference
		backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, this, backgroundImage, 0, 0);
		backgroundTexture.load();
		//Create the sprite and add it to the scene
        background = new Sprite((camera.getWidth() - backgroundTextureRegion.getWidth())/2, (camera.getHeight() - backgroundTextureRegion.getHeight())/2, backgroundTextureRegion, this.getVertexBufferObjectManager());
        // The sprite is centred on the camera and spins about its own centre; a 2048-wide image
        // gives x = (990 - 2048) / 2 = -529.
        background.setRotationCenter(background.getWidth()/2, background.getHeight()/2);
        // Reapplies the current angle so that rebuilding after a settings change does not snap the
        // rotation back to 0.
        background.setRotation(rotation);
		scene.attachChild(background);
		//Reapply the foreground, though, because there's a chance it may have been removed when we removed the OLD background
		Sprite foreground = new Sprite(0, 0, this.foregroundTextureRegion, this.getVertexBufferObjectManager());
		// detachChildren also removed the foreground; attaching it after the background keeps it
		// drawn on top.
		scene.attachChild(foreground);
	}
	
	/**
	 * Configures an effect based on it's location on the screen
	 * @param X
	 * @param Y
	 */
	private void tapEffect(final float X, float Y) {
      //This sets the starting point our particles come out of
      SpriteParticleSystem particleSystem = new SpriteParticleSystem(new PointParticleEmitter(X - particleTextureRegion.getWidth() / 2, Y - particleTextureRegion.getHeight() / 2), minRate, maxRate, maxParticles, particleTextureRegion, this.getVertexBufferObjectManager());
      particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
      //Spread them out in every direction
      particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-velocity,
              velocity,
              -velocity,
              velocity));
      //Default color remains available and not modified
      particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 1, 1, 1, 1));
      //Grow from 1x to 1.5x - first 2 arguments are START and STOP time, then START SIZE and END SIZE
      particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0f, effectDuration, 1f, 1.5f));
      //Fader 
      particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0f, effectDuration * 0.9f, 1f, 0f));
      	//Add the particle system to the scene
        scene.attachChild(particleSystem);
        //Keep track of how long this particle will remain
        ParticleEffect effect = new ParticleEffect(particleSystem, elapsedTime+effectDuration);
        //Push the effect into our list
		effectList.add(effect);
	}
	
	//Helper Functions
	
	/**
	 * Called whenever the wallpaper is touched. 
	 * Converts your device's screen into your camera's window to register actions accurately across all devices. 
	 */
	 @Override
    protected synchronized void onTap(final int pX, final int pY) {
		//Update our screen dimensions
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // Sizes are re-read on every tap so orientation changes are followed. On a 1080-wide
        // screen the ratio is 990/1080 ≈ 0.917, so a tap at x 540 maps to 495.
        widthRatio = camera.getWidth() / screenWidth;
        heightRatio = camera.getHeight() / screenHeight;
        //Convert our x,y touch into our screen
        float convertedX = pX * widthRatio;
        float convertedY = pY * heightRatio;
        //Show an effect where the user tapped
		tapEffect(convertedX, convertedY);
    }

	/**
	 * Called every time we use preferences thanks to 'implements SharedPreferences.OnSharedPreferenceChangeListener'
	 */
	@Override
	public synchronized void onSharedPreferenceChanged(SharedPreferences Prefs, String pKey) {
		//Select the background image chosen in the settings, defaulting to "nebulaaqua.jpg"
		backgroundImage = Prefs.getString("planetcolors", "nebulaaqua.jpg");
		//You can change the speed of your preferences through the rotation setting
		rotationSpeed = Prefs.getInt("rotation", 5);
		//Check if we going in reverse
		reverseRotation = Prefs.getBoolean("reverse", false);	//Defaults to no
		//Call the function to update the display
		updateDisplay();
	}
	
	/**
	 * Only sets the flag checked by the timer callback; rotation and effect timing stop until
	 * onResume.
	 */
	public void onPause() {	
		super.onPause();
		//Don't do anything when the game is paused
		isPaused = true;
	}
	
	public void onResume() {
		super.onResume();
		//Back to life bay-bay
		isPaused = false;
	}

	public void onLoadComplete() {
	}

	@Override
	public void onDestroy() {
		//Stop listening for settings once the wallpaper is gone
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	//Particle effect which connects our effects together
	private	class ParticleEffect {
		//The place we store the particles
		SpriteParticleSystem particleSystem;
		//The time at which the effect expires
		float endTime;
		
		//Constructor with predefined times
		public ParticleEffect(SpriteParticleSystem system, float endingTime) {
			// endTime is on the elapsedTime clock, not wall time.
			particleSystem = system;
			endTime = endingTime;
		}
	}
	
}
