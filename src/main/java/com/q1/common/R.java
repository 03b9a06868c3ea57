package com.q1.common;

public final class R {
	private R() {
	}

	public static final class style {
		public static int Q1Crop = 0x7f1000bb;
		public static int Q1Crop_ActionButtonText = 0x7f1000bc;
		public static int Q1Crop_ActionButtonText_Cancel = 0x7f1000bd;
		public static int Q1Crop_ActionButtonText_Done = 0x7f1000be;
		public static int Q1Crop_ActionButtonText_Reset = 0x7f1000bf;
		public static int Q1Crop_ActionButtonText_Rotate = 0x7f1000c0;
		public static int Q1Crop_DoneCancelBar = 0x7f1000c1;

		private style() {
		}
	}

	public static final class styleable {
		public static int[] Q1CropImageView = { 0x7f040091, 0x7f0400dd, 0x7f0400df, 0x7f0400e1 };
		public static int Q1CropImageView_highlightColor = 0;
		public static int Q1CropImageView_showCircle = 1;
		public static int Q1CropImageView_showHandles = 2;
		public static int Q1CropImageView_showThirds = 3;

		private styleable() {
		}
	}

	public static final class string {
		public static int q1_crop__cancel = 0x7f0f020a;
		public static int q1_crop__done = 0x7f0f020b;
		public static int q1_crop__pick_error = 0x7f0f020c;
		public static int q1_crop__reset = 0x7f0f020d;
		public static int q1_crop__saving = 0x7f0f020e;
		public static int q1_crop__wait = 0x7f0f020f;
		public static int q1_startup = 0x7f0f0227;

		private string() {
		}
	}

	public static final class dimen {
		public static int q1_crop__bar_height = 0x7f070079;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int q1_crop__divider = 0x7f080088;
		public static int q1_crop__ic_cancel = 0x7f080089;
		public static int q1_crop__ic_done = 0x7f08008a;
		public static int q1_crop__selectable_background = 0x7f08008b;
		public static int q1_crop__texture = 0x7f08008c;
		public static int q1_crop__tile = 0x7f08008d;
		public static int rotate = 0x7f08009c;

		private drawable() {
		}
	}

	public static final class layout {
		public static int q1_crop__activity_crop = 0x7f0c003e;
		public static int q1_crop__layout_done_cancel = 0x7f0c003f;

		private layout() {
		}
	}

	public static final class id {
		public static int always = 0x7f09003c;
		public static int btn_cancel = 0x7f090043;
		public static int btn_done = 0x7f090047;
		public static int btn_reset = 0x7f09004d;
		public static int btn_rotate = 0x7f09004f;
		public static int changing = 0x7f090053;
		public static int crop_image_view = 0x7f09005a;
		public static int done_cancel_bar = 0x7f090061;
		public static int glide_custom_view_target_tag = 0x7f090068;
		public static int high_light_view = 0x7f09006a;
		public static int never = 0x7f0900b7;

		private id() {
		}
	}

	public static final class color {
		public static int q1_crop__button_bar = 0x7f0600ac;
		public static int q1_crop__button_text = 0x7f0600ad;
		public static int q1_crop__selector_focused = 0x7f0600ae;
		public static int q1_crop__selector_pressed = 0x7f0600af;

		private color() {
		}
	}

	public static final class attr {
		public static int highlightColor = 0x7f040091;
		public static int q1_cropImageStyle = 0x7f0400cc;
		public static int showCircle = 0x7f0400dd;
		public static int showHandles = 0x7f0400df;
		public static int showThirds = 0x7f0400e1;

		private attr() {
		}
	}
}
